/*
 * Lists pick-up or return points handed over in the intent. When one is tapped, it asks the
 * presenter whether that point has space. The title picks the mode: "取车网点" gives pointType 1 and
 * result code 10000, "还车网点" gives 2 and 10001. A positive count returns the point's name and id to
 * the caller and finishes. A zero count shows a toast and has the presenter reload the matching
 * list, which arrives through showTakePoints or showReturnPoints.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.TruckSpaceNumberEntity;
import jalvaro.cn.model.weekrent.ordercar.OrderCarPointAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 取车/还车网点列表页
 */
public class CarPointListActivity extends BaseActivity implements CarPointListContract.View, OrderCarPointAdapter.PointClickListener
{

    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_getcarpointlist)
    RecyclerView rvGetcarpointlist;

    @Inject
    CarPointListPresenter presenter;

    private OrderCarPointAdapter adapter;
    private String title;
    private String selectedDate;
    private List<GetPointEntity> pointList;

    @Override
    public void initDagger2() {
        // Builds the screen's component from the shared app component and a module that receives
        // this activity as both view and context, then injects the presenter.
        CarPointListComponent2.builder()
                .setCommonComponent(MyApplication.getAppComponent())
                .setModule(new CarPointListModule(this,this))
                .build()
                .inject(this);
    }


    private void readIntent() {
        Intent intent = this.getIntent();
        title = intent.getStringExtra("title");
        selectedDate = intent.getStringExtra("selected_date");
        // The point list arrives serialised under "carPointList" and is handed to the adapter as
        // is.
        pointList = (List<GetPointEntity>) intent.getSerializableExtra("carPointList");
        //由进入界面时传递的标题来判断是“取车网点”还是“还车网点”（1=取车， 2=还车）
        if (TextUtils.equals(title, "取车网点")) {
            pointType = 1;
        } else if (TextUtils.equals(title, "还车网点")) {
            pointType = 2;
        }
    }

    private void initViews() {
        tvHeadTitle.setText(title);
        rvGetcarpointlist.setLayoutManager(new LinearLayoutManager(this));
    }
    private void initAdapter(){
        adapter = new OrderCarPointAdapter();
        adapter.replacePoints(pointList);
        adapter.setListener(this);
        rvGetcarpointlist.setAdapter(adapter);
    }

    @Override
    public void onPointClick(String name, int id) {
        // The id is sent twice: as text for the space request, and as an int that comes back in
        // onSpaceChecked together with the name.
        presenter.submitPoint(String.valueOf(id),pointType,selectedDate,name,id);

    }



    @Override
    public void showTakePoints(List<GetPointEntity> records) {
        adapter.replacePoints(records);
    }

    @Override
    public void showReturnPoints(List<GetPointEntity> records) {
        adapter.replacePoints(records);
    }

    /**
     * Defaults to 1, so a title matching neither label is treated as pick-up when submitting and
     * reloading, while onSpaceChecked sets no result code for it.
     */
    int pointType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpointlist);
        // readIntent comes first because initViews shows the title and initAdapter needs
        // pointList; binding must precede both because they use the bound views.
        readIntent();
        ButterKnife.bind(this);
        initViews();
        initAdapter();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onSpaceChecked(TruckSpaceNumberEntity numberEntity, String pointName, int pointId) {
        // With a count above zero, the launching intent is reused as the result data, with
        // pointName and pointID added.
        if (numberEntity.getNum() > 0) {
            Intent i = this.getIntent();
            i.putExtra("pointName", pointName);
            i.putExtra("pointID", pointId);
            if (TextUtils.equals(title, "取车网点")) {
                this.setResult(10000, i);
            } else if (TextUtils.equals(title, "还车网点")) {
                this.setResult(10001, i);
            }
            this.finish();
        } else {
            // With no space, a toast is shown and the list for the current mode is reloaded with
            // the same date.
            if (pointType == 1) {
                toast("活动太火爆了，当前网点车辆已预订，赶快去试试别的网点吧！");
                presenter.loadTakePoints(selectedDate);
            } else if (pointType == 2) {
                toast("活动太火爆了，当前网点车位已被停满，赶快去试试别的网点吧！");
                presenter.loadReturnPoints(selectedDate);
            }
        }
    }



}
