package jalvaro.cn.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具
 */
public class CollectionUtils {

    /** 单个元素的判断条件 */
    public interface Predicate<T> {
        boolean test(T t);
    }

    private CollectionUtils() {
    }

    /**
     * Tests every element in order and returns a new list of those that pass. The source is left
     * as it is; a null source gives an empty list.
     */
    public static <T> List<T> filter(Collection<T> source, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        for (T t : source) {
            if (predicate.test(t)) {
                result.add(t);
            }
        }
        return result;
    }
}
