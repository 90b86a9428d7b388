package app.map.presenter;

import java.util.List;

import rx.functions.Func1;

/**
 * Shared mapper: runs the list through HomeUIManager.processList and returns the same list.
 * Input that is not a List fails the cast.
 */
public final class ResultListHandler implements Func1 {

    public static final ResultListHandler INSTANCE = new ResultListHandler();

    private ResultListHandler() {
    }

    @Override
    public final Object call(Object poiResult) {
        List poiList = (List) poiResult;
        HomeUIManager.processList(poiList);
        return poiList;
    }
}
