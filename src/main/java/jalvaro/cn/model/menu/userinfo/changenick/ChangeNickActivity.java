/*
 * Screen for editing the user's nickname. Dagger supplies the presenter and user repository.
 * onCreate fills the edit box with the nickname passed in the intent, and onResume loads the
 * locally stored user so the save handler can tell whether the name really changed. Save checks
 * the trimmed text and asks the presenter to update it; the presenter later calls
 * finishWithResult, which returns the new name to the caller.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.UserRepository;
import app.log.util.Logger;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class ChangeNickActivity extends BaseActivity implements ChangeNickContract.View2{

    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.et_new_nickname)
    EditText etNewNickname;
    @BindView(R.id.iv_cancle_name)
    ImageView ivCancleName;
    @BindView(R.id.tv_head_save)
    TextView tvHeadSave;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @Inject
    ChangeNickPresenter presenter;

    @Inject
    UserRepository userRepository;
    private UserEntity userEntity;
    private String originalNickname;  //旧昵称
    private String newNickname;       //新昵称

    @Override
    public void initDagger2() {
        // The module receives this activity twice, once as the view the presenter reports to and
        // once as the context.
        DaggerChangeNickComponent.builder().appComponent(MyApplication.getAppComponent())
                .changeNickModule(new ChangeNickModule(this,this))
                .build().inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_change);
        ButterKnife.bind(this);
        originalNickname = getIntent().getStringExtra("nickName");
        etNewNickname.setText(originalNickname);
        etNewNickname.setSelection(originalNickname.length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local user is reloaded on every resume. Until it arrives, userEntity keeps its
        // previous value, and a failed load is only logged.
        userRepository.getLocalUser()
                .compose(RxUtil.applySchedulers())
                .subscribe(user -> userEntity = user,
                        e -> {
                    Logger.d(e.getMessage());
                        });
    }

    @OnClick({R.id.tv_head_save, R.id.iv_left_back, R.id.iv_cancle_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 修改昵称
            case R.id.tv_head_save:
                newNickname = etNewNickname.getText().toString().trim();
                // Input is trimmed first, so "   " becomes "" and is rejected with a toast.
                if (newNickname.length()<1){
                    toast("修改的昵称不能为空");
                    return;
                }
                // If the local user has not loaded yet, this check is skipped and the update goes
                // ahead even when the name is unchanged. With a loaded user named "Tom", the input
                // " Tom " trims to "Tom" and is refused.
                if (userEntity!=null && TextUtils.equals(newNickname,userEntity.getNickname().toString().trim())){
                    toast("昵称与原昵称无变化");
                    return;
                }
                presenter.updateNickname(newNickname);
                break;
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.iv_cancle_name:
                etNewNickname.setText("");
                break;
        }
    }

    @Override
    public void finishWithResult() {
        // The launching intent is reused, so the caller gets back its own extras plus
        // changeNickName, under result code 999.
        Intent intent = getIntent();
        intent.putExtra("changeNickName",newNickname);
        setResult(999,intent);
        finish();
    }
}
