/*
 * Shows one person record passed in under "empiry_edit" and lists that person's credentials as
 * tappable rows. It also lets the user add or edit credentials through
 * EmpiryPersonEditCerticateActivity. initView fills the fields and builds one row per credential
 * with addIdentify. The add button and each row start the certificate screen with the person id,
 * and a row also sends its credential. onActivityResult passes the returned credential to
 * addIdentify or modifyIdentify according to the request code, then sets this screen's own result
 * to RESULT_OK. Each row is tagged with its credential id, and modifyIdentify depends on that tag
 * to find the row again.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.member.credentialVo;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.util.LogicUtils;

/**
 * @ClassName: EmpiryPersonEditActivity
 * @Description: 员工卡录入
 * 
 */
public class EmpiryPersonEditActivity extends BaseActivity {

    /**
     * Id of the person being edited, copied from the passed record. It stays null when no record
     * arrives, and it is forwarded under "KEY_ALIENEE_ID" both from the add button and from every
     * row.
     */
    private String alieneeid;
    /**
     * Request codes for the certificate screen: ADD results append a new row, EDIT results rewrite
     * an existing row in onActivityResult.
     */
    public static final int REQUESTCODE_ADD = 1;
    public static final int REQUESTCODE_EDIT = 2;

    private TextView en_name; // 英文姓名
    private TextView ch_name; // 中文姓名
    private EditText main_card_num; // 会员卡号
    private EditText mumber_level; // 会员级别
    private EditText empiry_sex;// 性别
    private EditText expiry_birthday;// 出生日期
    private EditText expiry_country;// 国籍

    /**
     * Holds one inflated row per credential, each tagged with its credential id.
     */
    private LinearLayout identify_list = null; // 证件集合
    private View add_identify = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.expiry_person_edit,
                getString(R.string.expiry_person_edit));
        initView();
    }

    /**
     * Only the add button is wired to this handler. It opens the certificate screen without
     * "KEY_CERT", so that screen starts with no credential and preselects the first type.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            // 添加证件
            case R.id.add_identify: {
                Intent intent = new Intent(EmpiryPersonEditActivity.this,
                        EmpiryPersonEditCerticateActivity.class);
                intent.putExtra("KEY_ALIENEE_ID", alieneeid);
                startActivityForResult(intent, REQUESTCODE_ADD);
                break;
            }
            default:
                break;
            }
        }
    };

    /**
     * The views are looked up first, because the filling below and addIdentify both need
     * identify_list to be set already.
     */
    private void initView() {
        en_name = (TextView) findViewById(R.id.en_name);
        ch_name = (TextView) findViewById(R.id.ch_name);
        main_card_num = (EditText) findViewById(R.id.main_card_num);
        mumber_level = (EditText) findViewById(R.id.mumber_level);
        empiry_sex = (EditText) findViewById(R.id.empiry_sex);
        expiry_birthday = (EditText) findViewById(R.id.expiry_birthday);
        expiry_country = (EditText) findViewById(R.id.expiry_country);
        identify_list = (LinearLayout) findViewById(R.id.identify_list);
        add_identify = findViewById(R.id.add_identify);
        // When no record is passed, every field keeps its layout default and alieneeid stays null,
        // but the add button is still wired below.
        alieneeVo empriy = (alieneeVo) getIntent().getSerializableExtra(
                "empiry_edit");
        if (empriy != null) {
            alieneeid = empriy._ALIENEE_ID;
            // The English name joins the last and first names with a space, so "A" and "B" give "A
            // B". The Chinese name joins them with no separator, giving "AB".
            en_name.setText(empriy._LAST_NAME + " " + empriy._FIRST_NAME);
            ch_name.setText(empriy._CN_LAST_NAME + empriy._CN_FIRST_NAME);
            main_card_num.setText(empriy._MEMBER_NUMBER);
            // The tier name is converted by LogicUtils before display rather than shown as
            // received.
            mumber_level.setText(LogicUtils
                    .getCardLevelStringId(empriy._PRIMARY_TIER_NAME));
            // "F" and "M" map to localized strings. Any other code, null included, shows "--"
            // because equals on a literal is false for null.
            if ("F".equals(empriy._GENDER)) {
                empiry_sex.setText(R.string.woman);
            } else if ("M".equals(empriy._GENDER)) {
                empiry_sex.setText(R.string.man);
            } else {
                empiry_sex.setText("--");
            }
            expiry_birthday.setText(empriy._DATEOF_BIRTH);
            // Only "CN" is shown as a localized name; any other nationality code is displayed as
            // received.
            if ("CN".equals(empriy._NATIONALITY)) {
                expiry_country.setText(R.string.china);
            } else {
                expiry_country.setText(empriy._NATIONALITY);
            }

            // A null or empty credential list adds no rows.
            if (empriy._CREDENTIAL_LIST != null
                    && empriy._CREDENTIAL_LIST.size() > 0) {
                for (int i = 0; i < empriy._CREDENTIAL_LIST.size(); i++) {
                    addIdentify(empriy._CREDENTIAL_LIST.get(i));
                }
            }

        }

        add_identify.setOnClickListener(listener);
    }

    private void saveEdit() {
        String card_num = main_card_num.getText().toString();
        String level = mumber_level.getText().toString();
        String sex = empiry_sex.getText().toString();
        String birthday = expiry_birthday.getText().toString();
        String country = expiry_country.getText().toString();

    }

    /**
     * 添加身份证件
     * 
     * @param mCredentialVo
     */
    private void addIdentify(final credentialVo mCredentialVo) {
        // Inflating with no parent means the row's root layout attributes are not applied, so
        // addView gives the row the list's default layout parameters.
        View identify_item = LayoutInflater.from(this).inflate(
                R.layout.expiry_identify_add_item, null);
        TextView identify_type = (TextView) identify_item
                .findViewById(R.id.identify_type);
        TextView identify_id_num = (TextView) identify_item
                .findViewById(R.id.identify_id_num);
        // The stored type code is turned into a display name through
        // LogicUtils.getCardNameStringId.
        identify_type.setText(LogicUtils
                .getCardNameStringId(mCredentialVo._CREDENTIAL_TYPE));
        identify_id_num.setText(mCredentialVo._CREDENTIAL_NUM);
        // The listener captures this credential object, and a tap sends that same object back to
        // the certificate screen under REQUESTCODE_EDIT.
        identify_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmpiryPersonEditActivity.this,
                        EmpiryPersonEditCerticateActivity.class);
                intent.putExtra("KEY_CERT", mCredentialVo);
                intent.putExtra("KEY_ALIENEE_ID", alieneeid);
                startActivityForResult(intent, REQUESTCODE_EDIT);
            }
        });

        // modifyIdentify compares this tag with equals, so a row added with a null id can never be
        // updated in place.
        identify_item.setTag(mCredentialVo._CREDENTIAL_ID);
        identify_list.addView(identify_item);
    }

    /**
     * 更新身份证件
     * 
     * @param mCredentialVo
     */
    private void modifyIdentify(final credentialVo mCredentialVo) {
        // Rows are matched by the credential id against the tag set in addIdentify. Only the first
        // match is updated, and nothing changes when no row matches. The returned credential is
        // allowed to carry a null id, in which case it matches no row.
        int childCount = identify_list.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View identify_item = identify_list.getChildAt(i);
                if (mCredentialVo._CREDENTIAL_ID != null
                        && mCredentialVo._CREDENTIAL_ID.equals(identify_item.getTag())) {
                    TextView identify_type = (TextView) identify_item
                            .findViewById(R.id.identify_type);
                    TextView identify_id_num = (TextView) identify_item
                            .findViewById(R.id.identify_id_num);
                    identify_type.setText(LogicUtils
                            .getCardNameStringId(mCredentialVo._CREDENTIAL_TYPE));
                    identify_id_num.setText(mCredentialVo._CREDENTIAL_NUM);
                    // The click listener is replaced so that a later tap sends the updated
                    // credential instead of the one captured when the row was first built.
                    identify_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(
                                    EmpiryPersonEditActivity.this,
                                    EmpiryPersonEditCerticateActivity.class);
                            intent.putExtra("KEY_CERT", mCredentialVo);
                            intent.putExtra("KEY_ALIENEE_ID", alieneeid);
                            startActivityForResult(intent, REQUESTCODE_EDIT);
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied, so leaving the certificate screen any other way
        // leaves the list unchanged. A saved document makes this screen's result RESULT_OK.
        if (requestCode == REQUESTCODE_ADD && resultCode == RESULT_OK) {
            // For an added credential, the certificate screen copies in no id. This row's tag is
            // therefore whatever id the new credentialVo object holds by default.
            credentialVo mCredentialVo = (credentialVo) data
                    .getSerializableExtra("KEY_CERT");
            addIdentify(mCredentialVo);
            setResult(RESULT_OK);
        } else if (requestCode == REQUESTCODE_EDIT && resultCode == RESULT_OK) {
            credentialVo mCredentialVo = (credentialVo) data
                    .getSerializableExtra("KEY_CERT");
            // The returned object is a new instance that carries the original id, and that id is
            // what lets modifyIdentify find the row by its tag.
            modifyIdentify(mCredentialVo);
            setResult(RESULT_OK);
        }
    }
}
