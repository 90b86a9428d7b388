/*
 * Screen that lists three certification items, each as a tappable row with a status text. On every
 * resume the injected presenter loads the user and calls showCertificationInfo. That call stores
 * the certificate data and redraws the status texts. Until the data has arrived, or whenever
 * checkNetWorkState returns false, taps on the items only show a network error toast. Status codes
 * arrive as strings and are parsed to int. For the identity card and driving license, codes 0 and
 * 3 open the form activity, while 1 and 2 only show a toast.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.model.menu.certification.cash.CashPledgeActivity;
import jalvaro.cn.model.menu.certification.drive.DrivingLicenseActivity;
import jalvaro.cn.model.menu.certification.id.IDCardCertificationActivity;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class CertificationActivity extends BaseActivity implements CertificationContract.View2, View.OnClickListener {

	/**
	 * Used only by refreshInfo. The screen's normal load goes through presenter instead.
	 */
	@Inject UserRepository repository;
	@Inject CertificationPresenter presenter;

	private ImageView backButton;
	private FrameLayout idCardLayout;
	private FrameLayout drivingLicenseLayout;
	private FrameLayout cashPledgeLayout;

	private TextView certificationStateText;
	private TextView drivingLicenseStateText;
	private TextView cashPledgeStateText;

	/**
	 * Null until the first showCertificationInfo call. onClick checks it before any switch reads
	 * it.
	 */
	private UserEntity.CertificatBean certificate;

	@Override
	public void showCertificationInfo(UserEntity userEntity) {
		// Keeps the verification part of the user. Every later redraw and click reads this field.
		certificate = userEntity.getVerf();
		refreshStateViews();
	}

	private void checkDrivingLicenseState(){
		// Only codes 0 to 3 match a case. Any other number leaves the tap without effect.
		switch (Integer.parseInt(certificate.getIs_really_driver())) {
			// Codes 0 and 3 share this branch. For example, "3" parses to 3 and starts
			// DrivingLicenseActivity, the same as "0".
			case 0:
			case 3:
				Intent intent = new Intent(this,DrivingLicenseActivity.class);
				startActivity(intent);
				break;
			case 1:
				toast("您的证件正在审核中");
				break;
			case 2:
				toast("您的证件已认证");
				break;
		}
	}

	private void checkIdCardState(){
		// Same code scheme as the driving license check, but it opens IDCardCertificationActivity.
		switch (Integer.parseInt(certificate.getIs_really_name())){
			case 0:
			case 3:
				Intent intent = new Intent(this,IDCardCertificationActivity.class);
				startActivity(intent);
				break;
			case 1:
				toast("您的证件正在审核中");
				break;
			case 2:
				toast("您的证件已认证");
				break;
		}
	}

	/**
	 * 根据认证状态设置文字，颜色
	 */
	private void refreshStateViews(){
		// The guard covers a user whose getVerf returned null. In that case the texts stay as the
		// layout set them.
		if(this.certificate != null){
			switch (Integer.parseInt(this.certificate.getIs_really_name())){
				case 0:
					this.certificationStateText.setText("未认证");
					break;
				case 1:
					this.certificationStateText.setText("审核中");
					break;
				case 2:
					this.certificationStateText.setText("已认证");
					// Only case 2 changes the colour. The other cases set text alone and keep the
					// current colour.
					this.certificationStateText.setTextColor(getResources().getColor(R.color.text_book_address));
					break;
				case 3:
					this.certificationStateText.setText("被驳回");
					break;
			}
			switch (Integer.parseInt(this.certificate.getIs_really_driver())){
				case 0:
					this.drivingLicenseStateText.setText("未认证");
					break;
				case 1:
					this.drivingLicenseStateText.setText("审核中");
					break;
				case 2:
					this.drivingLicenseStateText.setText("已认证");
					this.drivingLicenseStateText.setTextColor(getResources().getColor(R.color.text_book_address));
					break;
				case 3:
					this.drivingLicenseStateText.setText("被驳回");
					break;
			}
			// Any non-zero pledge value, such as 2, takes the else branch. With pledge 0, a credit
			// or capital flag of 1 selects the text_book_address colour, and both flags at 0
			// select text_ok. Unlike the two switches, every branch here sets a colour.
			if(Integer.parseInt(this.certificate.getIs_pldege()) == 0) {
				if (this.certificate.getIs_credit() == 1 || this.certificate.getIs_capital() == 1) {
					this.cashPledgeStateText.setText("已授权");
					this.cashPledgeStateText.setTextColor(getResources().getColor(R.color.text_book_address));
				} else {
					this.cashPledgeStateText.setText("未交纳");
					this.cashPledgeStateText.setTextColor(getResources().getColor(R.color.text_ok));
				}
			} else {
				if (this.certificate.getIs_credit() == 1 || this.certificate.getIs_capital() == 1) {
					this.cashPledgeStateText.setText("已交纳已授权");
				} else {
					this.cashPledgeStateText.setText("已交纳");
				}
				this.cashPledgeStateText.setTextColor(getResources().getColor(R.color.text_book_address));
			}
		}
	}

	@Override
	public void initDagger2() {
		// Uses this activity as both the view and the Context, then fills repository and
		// presenter. presenter stays null until this has run.
		DaggerCertificationComponent.builder()
			.appComponent(MyApplication.getAppComponent())
			.certificationModule(new CertificationModule(this, this))
			.build()
			.inject(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.iv_back:
				finish();
				break;
			case R.id.fl_id_card:
				// The same toast also appears when the network is up but certificate is still
				// null, because both conditions share one else.
				if(checkNetWorkState() && certificate != null){
					checkIdCardState();
				} else {
					toast(R.string.network_error);
				}
				break;
			case R.id.fl_driving_license:
				if(checkNetWorkState() && certificate != null){
					checkDrivingLicenseState();
				} else {
					toast(R.string.network_error);
				}
				break;
			case R.id.fl_cash_pledge:
				if(checkNetWorkState() && certificate != null){
					Intent intent = null;
					// Pledge 0 with capital and credit both 0 opens PayActivity with fromType 1.
					// Pledge 0 with either flag equal to 1 opens CashPledgeActivity with deposit
					// 1. Pledge 0 with either flag equal to 2 (and neither equal to 1) opens
					// PayActivity again. A non-zero pledge opens CashPledgeActivity with deposit 2
					// if either flag is 1, otherwise with deposit 0.
					if(Integer.parseInt(certificate.getIs_pldege()) == 0) {
						if(certificate.getIs_capital() == 0 && certificate.getIs_credit() == 0){
							intent = new Intent(this,PayActivity.class);
							intent.putExtra("fromType",1);
						} else if(certificate.getIs_capital() == 1 ||certificate.getIs_credit() == 1){
							intent = new Intent(this,CashPledgeActivity.class);
							intent.putExtra("deposit",1);
						} else if(certificate.getIs_capital() == 2 ||certificate.getIs_credit() == 2){
							intent = new Intent(this,PayActivity.class);
							intent.putExtra("fromType",1);
						}
					} else {
						if(certificate.getIs_capital() == 1 ||certificate.getIs_credit() == 1){
							intent = new Intent(this,CashPledgeActivity.class);
							intent.putExtra("deposit",2);
						} else {
							intent = new Intent(this,CashPledgeActivity.class);
							intent.putExtra("deposit",0);
						}
					}
					startActivity(intent);
				} else {
					toast(R.string.network_error);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification);

		getIntent();
		backButton = findViewById(R.id.iv_back);
		idCardLayout = findViewById(R.id.fl_id_card);
		drivingLicenseLayout = findViewById(R.id.fl_driving_license);
		cashPledgeLayout = findViewById(R.id.fl_cash_pledge);
		certificationStateText = findViewById(R.id.tv_certification_state);
		drivingLicenseStateText = findViewById(R.id.tv_driving_license_state);
		cashPledgeStateText = findViewById(R.id.tv_cash_pledge_state);

		// All four views share this activity as their listener, and onClick tells them apart by
		// view id.
		backButton.setOnClickListener(this);
		idCardLayout.setOnClickListener(this);
		drivingLicenseLayout.setOnClickListener(this);
		cashPledgeLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from a form or payment screen redraws the status
		// texts with fresh data.
		presenter.loadCertificationInfo();
	}

	/**
	 * Fetches the user with the loading view shown around the call. The result is not passed to
	 * showCertificationInfo, so only the loading view and the error toast react to it.
	 */
	public void refreshInfo() {
		repository.getUser().compose(RxUtil.applySchedulers())
			.doOnSubscribe(()->{
				showLoadingView(true);
			})
			.doAfterTerminate(()->{
				hideLoadingView();
			}).subscribe(result->{
				hideLoadingView();
		},error->{
				hideLoadingView();
				toast(R.string.network_error);
		});
	}
}
