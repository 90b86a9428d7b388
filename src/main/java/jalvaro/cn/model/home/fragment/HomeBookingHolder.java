/*
 * Drives the home screen booking panel, which shows one of three areas at a time: a start panel
 * with invitation and ad entry (rlHomeBookingGo), a car pager for a chosen pick-up station
 * (llHomeBookingPlan), or a no-car panel (llHomeBookingNocar). Moves between these areas go
 * through animateGroup, whose end callback chains one area's exit to the next area's entry.
 * Station and car data arrive through bindPoint and bindCars. bindCars needs the adapter that
 * initViewPager creates, so initViewPager must run first. bindAd supplies the ad list and the
 * preference store that loadAdImage reads, and onClick forwards each tap to the presenter callback
 * or the host fragment.
 */
package jalvaro.cn.model.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AdEntitys;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PointsEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.SP;
import jalvaro.cn.view.SpringInterpolator;
import jalvaro.cn.view.text.SpannableWrap;

import java.util.ArrayList;
import java.util.List;

public class HomeBookingHolder {
	/**
	 * Its visibility is what isShowing reports and setVisible changes.
	 */
	private final View rootView;
	/**
	 * Presenter that receives user actions: station refresh, guide, car choice, station selection
	 * and nearby-station requests.
	 */
	private final HomeControlPresenter callback;
	/**
	 * Fragment that supplies the context, the activity, toasts and the price and invitation pages.
	 */
	private final HomeControlFragment host;
	@BindView(R.id.iv_homebooking_refresh)
	ImageView mIvHomeBookingRefresh;
	@BindView(R.id.iv_homebooking_guide)
	ImageView mIvHomeBookingGuide;
	@BindView(R.id.iv_homebooking_vrefresh)
	ImageView mIvHomeBookingVRefresh;
	@BindView(R.id.iv_homebooking_vguide)
	ImageView mIvHomeBookingVGuide;
	@BindView(R.id.iv_homenocar_guide)
	ImageView mIvHomeNoCarGuide;
	@BindView(R.id.iv_homenocar_refresh)
	ImageView mIvHomeNoCarRefresh;
	@BindView(R.id.iv_home_adentry)
	ImageView ivHomeAdentry;
	@BindView(R.id.ll_homebooking_book)
	ConstraintLayout llHomeBookingPlan;
	@BindView(R.id.rl_homebooking_go)
	RelativeLayout rlHomeBookingGo;
	@BindView(R.id.ll_homebooking_nocar)
	LinearLayout llHomeBookingNocar;
	@BindView(R.id.tv_homebooking_go)
	RelativeLayout mTvHomeBookGo;
	@BindView(R.id.iv_homego)
	ImageView mTvGo;
	@BindView(R.id.ll_book_pointinfo)
	LinearLayout ll_book_pointinfo;
	@BindView(R.id.tv_book_nocaraddress)
	TextView mTvHomeNocarAddress;
	@BindView(R.id.tv_book_takeaddress)
	TextView tvBookTakeAddress;
	@BindView(R.id.tv_homebooking_returnaddress)
	TextView tvBookReturnAddress;
	@BindView(R.id.tv_same_takedot)
	TextView tvSameTakedot;
	@BindView(R.id.vp_selectcar)
	ViewPager mViewPager;
	/**
	 * One fragment per car, in the same order as cars; bindCars rebuilds it and hands it to the
	 * adapter.
	 */
	private List<PointCarFragment> carFragments;
	/**
	 * Position reported by the pager's onPageScrolled; the confirm tap uses it to pick the car and
	 * its fragment.
	 */
	private int pageIndex;
	/**
	 * Pick-up station from bindPoint; type 2 enables the same-station button, and its name is
	 * reused as the return address.
	 */
	private PointsEntity.DotsBean pointDot;//我的站点信息
	@BindView(R.id.rl_main_invition)
	RelativeLayout mRlMainInvition;
	private Animation slideInAnimation;
	/**
	 * Last ads from bindAd; showBookingPanel shows the ad entry only when its list is non-empty.
	 */
	private AdEntitys adEntitys;
	private PointCarPagerAdapter pagerAdapter;
	private List<CarEntity> cars;
	/**
	 * Insurance mode read from the current car fragment when booking is confirmed.
	 */
	private int selectedState;//当前选中的车保险
	private CarEntity selectedCar;
	/**
	 * Assigned in bindAd and read by loadAdImage, which runs only from bindAd after the
	 * assignment.
	 */
	SP sp;//缓存
	/**
	 * Preference key holding the last ad icon URL that was loaded.
	 */
	private static final String iconUrlKey = "HomeBookingHolder_HOME_ICON_URL";

	public HomeBookingHolder(View view, HomeControlPresenter callback, HomeControlFragment host) {
		this.rootView = view;
		this.callback = callback;
		this.host = host;
		ButterKnife.bind(this, rootView);
		// On API levels below 23, the ad entry gets new layout params: aligned to the parent's
		// right edge, with a 20dp top margin and a 10dp right margin.
		if (Build.VERSION.SDK_INT < 23) {
			RelativeLayout.LayoutParams adEntryParams =
					new RelativeLayout.LayoutParams(ivHomeAdentry.getLayoutParams());
			adEntryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, ivHomeAdentry.getId());
			adEntryParams.setMargins(0, DisplayUtil.dp2px(host.getContext(), 20),
					DisplayUtil.dp2px(host.getContext(), 10), 0);
			ivHomeAdentry.setLayoutParams(adEntryParams);
		}
		carFragments = new ArrayList<>();
		mViewPager.setPageMargin(DisplayUtil.dp2px(host.getContext(), 0));
		// Loaded once here and replayed by every showBookingPanel call.
		loadSlideAnimation();
	}

	/**
	 * Hides only the start panel's pieces; the plan and no-car areas are left to the caller's
	 * animations.
	 */
	private void hideBookingViews() {
		ivHomeAdentry.setVisibility(View.GONE);
		mRlMainInvition.setVisibility(View.GONE);
		rlHomeBookingGo.setVisibility(View.GONE);
	}

	private void loadSlideAnimation() {
		slideInAnimation = AnimationUtils.loadAnimation(host.getActivity(),
				R.anim.right_in);
	}

	/**
	 * The invitation slides in each time. The ad icon appears only when bound ads exist, so an
	 * empty or missing list keeps it hidden.
	 */
	private void showBookingPanel() {
		rlHomeBookingGo.setVisibility(View.VISIBLE);
		mRlMainInvition.setVisibility(View.VISIBLE);
		mRlMainInvition.startAnimation(slideInAnimation);
		if (adEntitys != null && adEntitys.getAd().size() > 0)//这里需要判断
			ivHomeAdentry.setVisibility(View.VISIBLE);
	}

	/**
	 * A visible start panel returns at once. Otherwise the visible no-car or plan area plays its
	 * exit animation, and the start panel appears only when that animation ends. With neither area
	 * showing, the panel appears directly.
	 */
	public void showBooking(boolean animation) {
		if (rlHomeBookingGo.getVisibility() == View.VISIBLE) {
			return;
		} else if (llHomeBookingNocar.getVisibility() == View.VISIBLE) {
			animateGroup(llHomeBookingNocar, View.GONE, R.anim.home_booking_plan_exit, () -> showBookingPanel());

		} else if (llHomeBookingPlan.getVisibility() == View.VISIBLE) {
			animateGroup(llHomeBookingPlan, View.GONE, R.anim.home_booking_plan_exit, () -> showBookingPanel());
		} else {
			showBookingPanel();
		}
	}

	public boolean isShowing() {
		return rootView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Brings in the no-car area and returns early if it is already showing. A visible plan area
	 * exits first, and the no-car area enters from that exit's end callback, so the two never
	 * animate at the same time.
	 */
	public void switchToPlan() {
		if (llHomeBookingNocar.getVisibility() == View.VISIBLE) {
			return;
		}
		hideBookingViews();
		if (llHomeBookingPlan.getVisibility() == View.VISIBLE) {
			animateGroup(llHomeBookingPlan, View.GONE, R.anim.home_booking_plan_exit, () -> {
				animateGroup(llHomeBookingNocar, View.VISIBLE, R.anim.home_booking_plan_enter, () -> {
				});
			});
		} else {
			animateGroup(llHomeBookingNocar, View.VISIBLE, R.anim.home_booking_plan_enter, () -> {
			});
		}
	}


	@OnClick({R.id.tv_homebooking_go, R.id.rl_main_invition, R.id.tv_homeConfirm_booking, R.id
			.iv_home_adentry, R.id.tv_same_takedot, R.id.iv_homebooking_refresh, R.id.iv_homebooking_vrefresh,
			R.id.iv_homenocar_refresh, R.id.iv_homebooking_guide, R.id.iv_homebooking_vguide, R.id.iv_homenocar_guide,
			R.id.iv_homego, R.id.tv_homebooking_returnaddress})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_homebooking_returnaddress:
				host.showPrice("");
				break;
			case R.id.iv_home_adentry:
				// Without a network, a toast is shown and the ad load is skipped; the cast
				// requires the host's activity to be a MainActivity.
				if (!NetUtil.isNetworkAvailable(host.getActivity())) {
					host.toast(host.getActivity().getResources().getString(R.string.network_error));
					return;
				}
				((MainActivity) host.getActivity()).loadAds(true);
				break;
			case R.id.iv_homebooking_refresh://刷新
			case R.id.iv_homebooking_vrefresh://刷新
			case R.id.iv_homenocar_refresh://刷新
				((MainActivity) host.getActivity()).loadAds(false);
				callback.notifyPickStation(false);

				break;
			case R.id.iv_homebooking_guide://用车指南
			case R.id.iv_homebooking_vguide://用车指南
			case R.id.iv_homenocar_guide://用车指南
				callback.resumeOrder();
				break;
			case R.id.tv_homeConfirm_booking:
				// pageIndex comes from onPageScrolled. cars and carFragments are filled together
				// in bindCars, so one index picks the matching car and fragment.
				// Without a car list from the last bindCars there is no car to confirm.
				if (cars == null) {
					break;
				}
				selectedState = carFragments.get(pageIndex).getInsuranceMode();
				selectedCar = cars.get(pageIndex);
				// The chosen insurance mode is written onto the car itself before it is handed to
				// chooseCar.
				selectedCar.isSelected = selectedState;
				callback.chooseCar(selectedCar);
				break;
			case R.id.tv_same_takedot:    /**选择同一站点**/
				// No pick-up station bound yet means there is nothing to copy, so the tap is
				// ignored.
				if (pointDot == null) {
					break;
				}
				// Hides the button, shows the pick-up station's name as the return address with
				// the arrow icon, and tells the presenter that this station was selected.
				tvSameTakedot.setVisibility(View.GONE);
				Drawable d = host.getActivity().getResources().getDrawable(R.drawable.iv_arrow_right);
				SpannableWrap.setText(pointDot.getStation_name())
						.textColor(host.getActivity().getResources().getColor(R.color.text_take_address))
						.textimage(d)
						.into(tvBookReturnAddress);
				callback.selectStation(pointDot);
				break;
			case R.id.rl_main_invition:
				host.openInvitationPage();
				break;
			case R.id.iv_homego:
			case R.id.tv_homebooking_go:
				callback.requestNearbyStation();
				break;
		}
	}

	public void setVisible(boolean visible) {
		rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void initViewPager(boolean homecar) {
		// Hides the start panel and brings in the plan area, chaining it after the no-car area's
		// exit when that area is visible. The adapter and page listener are created only on the
		// first call, so later calls add no duplicate listener.
		hideBookingViews();
		if (llHomeBookingNocar.getVisibility() == View.VISIBLE) {
			animateGroup(llHomeBookingNocar, View.GONE, R.anim.home_booking_plan_exit, () -> {
				animateGroup(llHomeBookingPlan, View.VISIBLE, R.anim.home_booking_plan_enter, () -> {

				});
			});
		} else if (llHomeBookingPlan.getVisibility() == View.GONE) {
			animateGroup(llHomeBookingPlan, View.VISIBLE, R.anim.home_booking_plan_enter, () -> {
			});
		}
		if (pagerAdapter == null) {
			pagerAdapter = new PointCarPagerAdapter(host.getActivity().getSupportFragmentManager());
			mViewPager.setAdapter(pagerAdapter);
			mViewPager.setCurrentItem(0);
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int i, float v, int i1) {
					// onPageScrolled's first argument is the position of the page at the left
					// while scrolling; after a settled swipe it is the current page.
					pageIndex = i;
				}

				@Override
				public void onPageSelected(int i) {

				}

				@Override
				public void onPageScrollStateChanged(int i) {
					Log.e("StateChanged",i+"");
				}
			});
		}
	}

	/**
	 * Stores the station before anything else so that setReturnAddress and the same-station tap
	 * see it. The button is shown only for type 2 stations. The station's cars are then bound and
	 * the ad entry is hidden.
	 */
	public void bindPoint(String point, PointCarsEntity data, PointsEntity.DotsBean pointsBean) {
		pointDot = pointsBean;
		tvBookTakeAddress.setText(point);
		if (pointDot != null && pointDot.getType() == 2)
			tvSameTakedot.setVisibility(View.VISIBLE);
		else
			tvSameTakedot.setVisibility(View.GONE);
		bindCars(data);
		hideAd();
	}

	public void hideNoCar() {
		hideBookingViews();
		llHomeBookingNocar.setVisibility(View.GONE);
	}

	/**
	 * Cuts the URL at the first '?', e.g. "a/b.png?x=1" becomes "a/b.png".
	 */
	private String stripQuery(String url) {
		int queryStart = url.indexOf("?");
		// no query part: the url is used as it is
		if (queryStart < 0) {
			return url;
		}
		return url.substring(0, queryStart);
	}

	public void setReturnAddress(String point, boolean flag) {
		// A null or empty name shows the prompt text in the text_ok color and hides the
		// same-station button.
		if (TextUtils.isEmpty(point)) {
			tvBookReturnAddress.setText("选择还车点");
			tvBookReturnAddress.setTextColor(host.getActivity().getResources().getColor(R.color.text_ok));
			tvSameTakedot.setVisibility(View.GONE);
			return;
		}
		Drawable d = host.getActivity().getResources().getDrawable(R.drawable.iv_arrow_right);
		SpannableWrap.setText(point)
				.textColor(host.getActivity().getResources().getColor(R.color.text_take_address))
				.textimage(d)
				.into(tvBookReturnAddress);

		// For type 2 stations, flag false shows the same-station button and flag true hides it;
		// for other stations the button is left as it is.
		if (!flag && pointDot != null && pointDot.getType() == 2) {
			tvSameTakedot.setVisibility(View.VISIBLE);
		} else if (pointDot != null && pointDot.getType() == 2) {
			tvSameTakedot.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty URL loads an empty string, so only the placeholder shows. Otherwise the stored URL
	 * is loaded if it contains the new URL without its query. For example, stored "h/i.png?v=1"
	 * and new "h/i.png?v=2" load the stored "?v=1" URL and keep it. A new URL that does not match
	 * is loaded and then stored.
	 */
	private void loadAdImage(String iconUrl) {
		if (TextUtils.isEmpty(iconUrl)) {
			Glide.with(host.getActivity())
					.load("")
					.placeholder(R.drawable.icon_ad)
					.into(ivHomeAdentry);
			return;
		}
		String cachedUrl = sp.getString(iconUrlKey);
		if (cachedUrl.contains(stripQuery(iconUrl))) {
			Glide.with(host.getActivity())
					.load(cachedUrl)
					.placeholder(R.drawable.icon_ad)
					.into(ivHomeAdentry);
		} else {
			Glide.with(host.getActivity())
					.load(iconUrl)
					.placeholder(R.drawable.icon_ad)
					.into(ivHomeAdentry);
			sp.putString(iconUrlKey, iconUrl);
		}
	}

	public void setNocarAddress(String nocarStationName) {
		mTvHomeNocarAddress.setText(nocarStationName);
	}

	public void hideAd() {
		ivHomeAdentry.setVisibility(View.GONE);
	}

	/**
	 * Stores ads and the preference store first, because loadAdImage reads sp. A non-empty ad list
	 * loads the floating ad icon and shows the entry; otherwise the entry is hidden.
	 */
	public void bindAd(AdEntitys adEntitys, SP sp) {//刷新的时候要判断是否为空
		this.adEntitys = adEntitys;
		this.sp = sp;
		if (this.adEntitys != null && adEntitys.getAd().size() > 0) {
			app.log.util.Logger.d("广告存在" + adEntitys.getAd().size());
			loadAdImage(adEntitys.getFloatads());
			ivHomeAdentry.setVisibility(View.VISIBLE);
		} else { //不存在
			app.log.util.Logger.d("广告不存在");
			ivHomeAdentry.setVisibility(View.GONE);
		}
	}

	public void notifyAdapterChanged() {
		// Does nothing until initViewPager has created the adapter.
		if (pagerAdapter == null) {
			return;
		}
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * A null car list sets cars to null and returns, keeping the old fragments, so a later confirm
	 * tap does nothing. Otherwise the offscreen limit equals the car count, which keeps every car
	 * page alive, and the pager goes back to the first car.
	 */
	public void bindCars(PointCarsEntity pointCarsEntity) {
		cars = pointCarsEntity.getCars();
		if (this.cars == null) {
			return;
		}
		mViewPager.setOffscreenPageLimit(cars.size());
		carFragments.clear();
		for (int i = 0; i < cars.size(); i++) {
			carFragments.add(PointCarFragment.newInstance(cars.get(i), pointCarsEntity));
		}
		// pagerAdapter is created in initViewPager, which must already have run.
		pagerAdapter.setFragments(carFragments);
		mViewPager.setCurrentItem(0);
	}

	/**
	 * Returns without calling the callback when the group is already in newState, so chained steps
	 * after it are skipped too. Otherwise it cancels any running animation, sets the new
	 * visibility, starts the animation, and runs the callback when it ends.
	 */
	private void animateGroup(final ViewGroup gp, final int newState, int anim,
							  AnimationEndCallback callback) {
		if (gp.getVisibility() == newState) {
			return;
		}
		gp.clearAnimation();
		gp.setVisibility(newState);
		Animation animation = AnimationUtils.loadAnimation(host.getActivity().getApplicationContext(), anim);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (callback != null) {
					callback.onEnd();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// The spring interpolator applies only to entering animations.
		if (gp.getVisibility() == View.VISIBLE) {
			animation.setInterpolator(new SpringInterpolator());
		}
		gp.startAnimation(animation);
	}

	/**
	 * Step run once animateGroup's animation has ended.
	 */
	interface AnimationEndCallback {
		void onEnd();
	}


}
