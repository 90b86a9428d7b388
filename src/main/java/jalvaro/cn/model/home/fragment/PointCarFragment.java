/*
 * Shows the details of one car at a pick-up point. onCreate reads the car and the point's car list
 * from the arguments. onCreateView fills in mileage, plate, name, photo and battery icon, plus an
 * insurance price taken from the car's price configuration, and starts loading the local user so
 * the insurance toggle can recognise an intern driver. Clicks open the insurance info page, toggle
 * the insurance choice (read by callers through getInsuranceMode), or open the valuation rule
 * screen with the point's cars deduplicated by model id and the index of this car's model. Create
 * instances through newInstance so both arguments are present.
 */
package jalvaro.cn.model.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.user.UserRepository;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.CarEntity;
import jalvaro.cn.date.entity.PointCarsEntity;
import jalvaro.cn.date.entity.PriceConfigEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.ValuationRuleActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.view.text.SpannableWrap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class PointCarFragment extends BaseFragment {

    @BindView(R.id.iv_electricity)
    ImageView ivElectricity;
    @BindView(R.id.tv_life_mileage)
    TextView tvLifeMileage;
    @BindView(R.id.tv_vehiclePlateId)
    TextView tvVehiclePlateId;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_arrow_right2)
    ImageView iv_arrow_right2;
    /**
     * Set in onCreate from the arguments; onCreateView and the price click dereference them
     * without checks.
     */
    CarEntity car;
    PointCarsEntity pointCars;
    /**
     * newInstance stores both entities under these keys and onCreate reads them back.
     */
    public static final String ARG_CAR_ENTITY = "CERDETAIL_ENTITY";
    public static final String ARG_POINT_ENTITY = "point";

    /**
     * 1 means insurance is bought and 0 means it is declined; only the iv_insurance click changes
     * it.
     */
    public int insuranceMode = 1; //默认1购买
    /**
     * Stays 0 when the car has neither a current config nor a usable default config.
     */
    private int insuranceAmount = 0; //保险费用，单位分

    public static PointCarFragment newInstance(CarEntity car,PointCarsEntity pointCars) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CAR_ENTITY, car);
        args.putSerializable(ARG_POINT_ENTITY, pointCars);
        PointCarFragment fragment = new PointCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always two decimals with no grouping separators: 20.0 formats as "20.00" and 0.5 as "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");

    @Inject
    UserRepository presenter;

    //从本地获取当前用户实体判断是否为实习司机
    private UserEntity user;

    public int getInsuranceMode() {
        return insuranceMode;
    }

    public void loadUser() {//加载本地用户
       // Errors are swallowed, so user stays unchanged if the local lookup fails.
       presenter.getLocalUser()
                .subscribe(userEntity -> {
                            user = userEntity;
                        },
                        throwable -> {

                        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here sets presenter before onCreateView calls loadUser and before any click
        // can use it.
        MyApplication.getAppComponent().inject(this);
    }

    @OnClick({R.id.iv_arrow_right2,R.id.tv_insurance, R.id.iv_insurance, R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {
            // The arrow and the insurance text both fall through to open the same insurance info
            // page.
            case R.id.iv_arrow_right2:
            case R.id.tv_insurance: {//保险说明H5
                H5Activity.start(getContext(), H5Type.INSURANCE_REUL, "");
                break;
            }
            case R.id.iv_insurance: {
                // A user who is not logged in is sent to login and the insurance choice does not
                // change.
                if (!presenter.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                //实习期驾驶员不可取消保险
                if (insuranceMode == 1 && user != null && user.getVerf() != null && user.getVerf().getIs_new_driver() == 1) {
                    showInternshipDialog("", "我知道了", "",
                            SpannableWrap.setText("尊敬的用户，您的驾驶证实习期未满6个月，为了避免租赁期间发生交通事故,"
                                    + "给您带来不必要的损失。实习期内车辆免赔保险为必选项，实习期过后可自由选择。")
                                    .sizeSp(12, getActivity())
                                    .getmSpannableStringList(),
                            null,null);
                    return;
                }
                // Switching off requires confirming a loss warning; only its positive button
                // clears the checkbox and sets mode 0, so dismissing keeps mode 1. Switching on
                // happens immediately.
                if (insuranceMode == 1) {
                    showB2Dialog("", "如未购买", "车辆免赔保险", "，租赁期间发生交通事故，您需承担所有车辆损失及因维修造成的停运损失（" +  getResources().getString(R.string.stop_operating_cost) + "/天）。", "我知道了", "", (dialog, which) -> {
                        ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.cb_argment_uncheck));
                        insuranceMode = 0;
                    },null);
                } else {
                    ivInsurance.setImageDrawable(getResources().getDrawable(R.drawable.cb_argment_check));
                    insuranceMode = 1;
                }
                break;
            }
            case R.id.tv_price: {
                //整理车辆数据
                ArrayList<CarEntity> cars = distinctByModelId(pointCars.getCars());
                Intent intent = new Intent(getContext(), ValuationRuleActivity.class);
                intent.putExtra("carEntitys", cars);
                int index = indexOfCar(cars);
                intent.putExtra("index", index);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must have been created with
        // arguments, as newInstance does.
        car  = (CarEntity) getArguments().getSerializable(ARG_CAR_ENTITY);
        pointCars = (PointCarsEntity)getArguments().getSerializable(ARG_POINT_ENTITY);
    }

    /**
     * Becomes true when some price config is marked current, which decides whether the default
     * config is consulted.
     */
    private boolean hasCurrentInsurance = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pointcar_detail, container, false);
        ButterKnife.bind(this, mView);
        tvLifeMileage.setText(car.getCar_present_mileage() + "km");
        tvVehiclePlateId.setText(car.getPlate_number());
        carName.setText(car.getBrand() + car.getName() + "·" + car.getColor() + "·" + car.getSeat_num() + "座");
        Glide.with(getContext()).load(car.getImg()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(ivCar);
        PriceConfigEntity priceConfig = car.getPrice_conf();
        // The first config with is_current equal to 1 supplies the amount and stops the search. If
        // none is current, or the list is null or empty, the default config is tried instead.
        // priceConfig itself must be non-null.
        if (priceConfig.getSet_conf_list() != null && priceConfig.getSet_conf_list().size() > 0) {
            for (int i = 0; i <  priceConfig.getSet_conf_list().size(); i++) {
                PriceConfigEntity.ConfigEntity config = priceConfig.getSet_conf_list().get(i);
                if(config.getIs_current() == 1) {
                    hasCurrentInsurance = true;
                    insuranceAmount = config.getCar_insurance();
                    break;
                }
            }
            if(hasCurrentInsurance == false){
                applyDefaultInsurance(priceConfig);
            }
        } else {
            applyDefaultInsurance(priceConfig);
        }
        // The amount is in fen: for example, 2000 becomes 20.0 and shows "车辆免赔保险20.00元".
        tvInsurance.setText("车辆免赔保险" +  priceFormat.format(insuranceAmount / 100.0) + "元");
        updateBatteryIcon(car);
        loadUser();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes insuranceAmount only when a default config exists with a non-zero id; otherwise the
     * previous value, initially 0, stays.
     */
    public void applyDefaultInsurance(PriceConfigEntity priceConfig) {
        PriceConfigEntity.ConfigEntity defaultConfig = priceConfig.getDefault_conf();
        if (null != defaultConfig && defaultConfig.getId() != 0) {
            insuranceAmount = priceConfig.getDefault_conf().getCar_insurance();
        }
    }

    /**
     * 更新电池图标
     *
     * @param car
     */
    private void updateBatteryIcon(CarEntity car) {
        // Ten icons with strict greater-than steps of 10: 95 gives dianchi_10, exactly 90 gives
        // dianchi_9, and 10 or less, including negatives, gives dianchi_1.
        int present_energy = car.getCar_present_energy();
        if (present_energy > 90) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_10));
        } else if (present_energy > 80) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_9));
        } else if (present_energy > 70) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_8));
        } else if (present_energy > 60) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_7));
        } else if (present_energy > 50) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_6));
        } else if (present_energy > 40) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_5));
        } else if (present_energy > 30) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_4));
        } else if (present_energy > 20) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_3));
        } else if (present_energy > 10) {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_2));
        } else {
            ivElectricity.setImageDrawable(getResources().getDrawable(R.drawable.dianchi_1));
        }
    }

    /**
     * 获取car所在list中的位置索引
     */
    public int indexOfCar(ArrayList<CarEntity> carEntitys){
        // After distinctByModelId each model id appears once, so the first match is the only one.
        // A model that is not in the list yields 0, the same as the first entry.
        for(CarEntity car1 : carEntitys ){
            if( car1.getModel_id() == car.getModel_id()){
                return carEntitys.indexOf(car1);
            }
        }
        return 0;
    }

    /**
     * 去除车辆类型重复数据
     */
    public static ArrayList<CarEntity> distinctByModelId(List<CarEntity> carEntitys) {
        //排重后存放集合
        Set<CarEntity> carEntitySet = new TreeSet<>(new Comparator<CarEntity>() {
            @Override
            public int compare(CarEntity o1, CarEntity o2) {
                // Compares model ids as decimal strings, so the order is lexicographic: ids 9, 10
                // and 2 sort as 10, 2, 9. Cars that compare equal count as duplicates.
                String i = String.valueOf(o1.getModel_id());
                String j = String.valueOf(o2.getModel_id());
                return i.compareTo(j);
            }
        });
        // TreeSet.add keeps the element already present, so the first car of each model id in the
        // input wins.
        carEntitySet.addAll(carEntitys);
        // The list follows the comparator's string order of model ids, not the order of the input.
        ArrayList<CarEntity> carArrayList = new ArrayList<>(carEntitySet);
        return carArrayList;
    }

}
