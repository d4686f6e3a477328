/*
 * Recovers a forgotten password for a mobile number. The only form field is the mobile item from
 * the inherited form. The login button first validates the form and logs an analytics event, then
 * calls startThread. Per the inherited comments, this makes requestApi send the request and later
 * hands its result to onResult. On success, onResult shows a toast and opens
 * FunctionChoiseActivity; on failure, it shows the error and closes the screen.
 */
package com.renrilin.sz.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 密码找回
 */
public class PasswordActivity extends AirFormActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);

        UiUtil.customeTitle(this, getResources().getString(R.string.login_regieter_button_fetchpassword));
        setLoadable(true);
        // Runs after setContentView, because ensureUI looks up button_login in the layout just
        // inflated.
        ensureUI();
    }

    /**
     * 负责处理与FORM无关的元素的点击事件 <p> 比如一些登录按钮
     */
    @Override
    protected void ensureUI() {
        super.ensureUI();
        Button btLogin = (Button) findViewById(R.id.button_login);
        btLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The analytics events and the request only happen once the mobile field passes
                // validation.
                if (checkForm()) {
                    /**找回密码
                    * 百度统计
                    * **/
                    StatService.onEvent(PasswordActivity.this, "find_pass_onclick", "找回密码页面-点击找回");
                    //友盟统计
                    MobclickAgent.onEvent(PasswordActivity.this, "find_pass_onclick", "找回密码页面-点击找回");
                    startThread();
                }
            }
        });
    }

    /**
     * 在本函数中计算得到数据源
     *
     * @return 返回之数据源将被显示<br>
     */
    @Override
    protected Group<StItemObj> getItemData() {
        Group<StItemObj> g = new Group<StItemObj>();
        StItemObj it;
        // The form item is what fills the inherited mMobile field, which requestApi reads.
        it = super.getCommonItemObj(FORMITEM_MOBILE);
        g.add(it);
        return g;
    }

    @Override
    protected void onResult(StBaseType baseType) {
        super.onResult(baseType);
        ResultModel result = (ResultModel) baseType;
        // A result value of "0" means success in this API. A null result falls through to the
        // error branch.
        if (result!=null && "0".equals(result.getResultValue())) {
            Toast.makeText(this, "密码找回成功，稍候会用短信的形式发送给您，请注意查收！", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, FunctionChoiseActivity.class);
            this.startActivity(intent);
        } else {
            // For a null result, a fixed server-error text is shown instead of calling
            // getResultInfo on null.
            String s = result==null ? "服务器出现异常" : result.getResultInfo();
            Toast.makeText(this, getText(R.string.fenvavik_failed) + s,
                Toast.LENGTH_LONG).show();
            // The failure branch finishes the activity. The success branch leaves it open while
            // FunctionChoiseActivity starts.
            finish();
        }
    }

    @Override
    public StBaseType requestApi() throws Exception {
        // The second argument is always an empty string here. Only the mobile number varies.
        ResultModel result = GlobalApi.getInstance().retrievingPwd(mMobile.getValue(), "");
        return result;
    }

}
