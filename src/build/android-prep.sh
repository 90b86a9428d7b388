#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class paths, makes R
# for the app and every AAR package with Debian's aapt (v1), and packs the resource
# APK that Robolectric reads. Arguments: basedir, build directory, app package.
set -eu -o pipefail
B=$1; T=$2; PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
EX=$T/aar/exploded
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/aapt/compat-res/values" \
  "$T/generated-test-resources/robolectric/com/android/tools"

# 1. AAR classes onto the class paths
explode() { # $1 = main|test, $2 = classes dir
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$EX/$1/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode main "$T/classes"
explode test "$T/test-classes"

# 2. Copies of the AARs' res that aapt v1 accepts
FWATTRS=$T/aapt/framework-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | { grep -oE 'android:attr/[A-Za-z_]+' || true; } | sed 's|android:attr/||' | sort -u > "$FWATTRS"
RES=()
EXTRA=()
for dir in "$EX"/main/*/; do
  case $(basename "$dir") in
    com.android.support.*|android.arch.*) continue ;; # only for Glide 3's signatures: classes, no res
  esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] && EXTRA+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  out=$T/aapt/res/$(basename "$dir")
  rm -rf "$out"; mkdir -p "$out"; cp -r "$dir/res/." "$out/"
  find "$out" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
  find "$out" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[ ]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' {} +
  find "$out" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
  # attributes the API-29 framework lacks become local ones (the R field stays, never set)
  used=$({ grep -rhoE '(name="android:[A-Za-z_]+"|[[:space:]]android:[A-Za-z_]+=)' "$out" || true; } \
    | sed -E 's/.*android:([A-Za-z_]+).*/\1/' | sort -u)
  for a in $(comm -23 <(echo "$used") "$FWATTRS"); do
    find "$out" -name '*.xml' -exec sed -i -E \
      -e "s|<attr name=\"android:$a\"[ ]*/>|<attr name=\"android_$a\"/>|g" \
      -e "/<item name=\"android:$a\">/d" \
      -e "s| android:$a=\"[^\"]*\"||g" {} +
    echo "$a" >> "$T/aapt/missing-attrs.txt"
  done
  RES+=(-S "$out")
done
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  sort -u "$T/aapt/missing-attrs.txt" 2>/dev/null | while read -r a; do
    echo "  <attr name=\"android_$a\" format=\"reference|color|dimension|float|integer|string|boolean\"/>"
  done
  echo '</resources>'
} > "$T/aapt/compat-res/values/compat_attrs.xml"
rm -f "$T/aapt/missing-attrs.txt"

# 3. R for every package, and the resource APK
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
IFS=: ; extra="${EXTRA[*]}"; unset IFS
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" -S "$T/aapt/compat-res" \
  "${ASSETS[@]}" -I "$FW" -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  -F "$T/aapt/resources.ap_"

# 4. What Robolectric reads
cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$PKG
PROPS
