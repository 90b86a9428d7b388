/*
 * Declares the address search pair: the presenter takes a query string, and the view is handed the
 * list of matching addresses.
 */
package jalvaro.cn.model.search;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.AddressEntity;

import java.util.List;

public interface SearchContract {
    interface SearchContractView extends PageView {

        void showAddresses(List<AddressEntity> list);
    }

    interface SearchContractPresenter extends Subscribable {

        void search(String content);

    }

}
