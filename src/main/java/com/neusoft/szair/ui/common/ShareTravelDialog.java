/*
 * Shows a themed dialog with four share rows (SMS, friend, friend circle, Sina) and a title bar
 * with back, home and phone buttons, all found in one inflated layout. The constructor wires the
 * title-bar buttons itself. The share rows do nothing until the caller passes listeners through
 * the four setters. The phone button starts visible and opens the help dialog, and a later
 * setPhoneListener call can hide it or replace that action.
 */
package com.neusoft.szair.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.newui.OnlineAndPhoneDialog;

/**
 * 功能描述：分享行程
 */
public class ShareTravelDialog extends Dialog {

    /**
     * Kept from the constructor so the phone action can build its help dialog on the same context.
     */
    private Context mContext;

    private LinearLayout share_made_message;

    private LinearLayout ShareFriend;

    private LinearLayout ShareFriendQuan;

    private LinearLayout ShareSina;

    private Button headTitleBackButton;
    private TextView headTitleTextView;
    private Button headTitleIndexButton;
    private Button headTitlePhoneButton;

    protected CustomDialog mDialog;

    private View.OnClickListener mSureListener = new View.OnClickListener() {

        public void onClick(View arg0) {

            mDialog.dismiss();
            Intent mIntent = new Intent("android.intent.action.CALL", Uri.parse(mContext.getString(R.string.order_tel_num)));
            mContext.startActivity(mIntent);
        }

    };

    private View.OnClickListener mCancelListener = new View.OnClickListener() {

        public void onClick(View v) {

            mDialog.dismiss();
        }

    };

    public ShareTravelDialog(Context context) {

        super(context, R.style.Theme_Dialog);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.share_travel_activity, null);

        share_made_message = (LinearLayout) view.findViewById(R.id.share_made_message);
        ShareFriend = (LinearLayout) view.findViewById(R.id.ShareFriend);
        ShareFriendQuan = (LinearLayout) view.findViewById(R.id.ShareFriendQuan);
        ShareSina = (LinearLayout) view.findViewById(R.id.ShareSina);

        headTitleBackButton = (Button) view.findViewById(R.id.headTitleBackButton);
        headTitleTextView = (TextView) view.findViewById(R.id.headTitleTextView);

        headTitleIndexButton = (Button) view.findViewById(R.id.headTitleIndexButton);
        headTitlePhoneButton = (Button) view.findViewById(R.id.headTitlePhoneButton);

        setBackListener();
        setIndexListener();

        setContentView(view);

        // Default phone action: the button is made visible and opens the help dialog; callers can
        // override both later through the same public method.
        setPhoneListener(View.VISIBLE, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showPhone();

            }

        });

    }

    /**
     * A null listener is ignored, so it never clears an action already set on the row; the other
     * three share setters and setPhoneListener follow the same rule.
     */
    public void setFriendListener(View.OnClickListener listener) {

        if (listener != null) {
            ShareFriend.setOnClickListener(listener);
        }
    }

    public void setFriendQuanListener(View.OnClickListener listener) {

        if (listener != null) {
            ShareFriendQuan.setOnClickListener(listener);
        }
    }

    public void setSinaListener(View.OnClickListener listener) {

        if (listener != null) {
            ShareSina.setOnClickListener(listener);
        }
    }

    public void setSMSListener(View.OnClickListener listener) {

        if (listener != null) {
            share_made_message.setOnClickListener(listener);
        }
    }

    public void setHeadTitleText(String headTitle) {

        headTitleTextView.setText(headTitle);
    }

    /**
     * Visibility is applied even when the listener is null, so passing View.GONE with null hides
     * the button and keeps its current action.
     */
    public void setPhoneListener(int visibility, View.OnClickListener listener) {

        headTitlePhoneButton.setVisibility(visibility);
        if (listener != null) {
            headTitlePhoneButton.setOnClickListener(listener);
        }
    }

    /**
     * 主页按钮监听事件
     */
    private void setIndexListener() {

        // Closes this dialog before calling the application's exit(); the back button below only
        // closes the dialog.
        headTitleIndexButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
                SzAirApplication.getInstance().exit();
            }
        });
    }

    /**
     * 返回按钮监听事件
     */
    private void setBackListener() {

        headTitleBackButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Creates a new help dialog on each tap instead of keeping one.
     */
    private void showPhone() {

        OnlineAndPhoneDialog helpDialog = new OnlineAndPhoneDialog(mContext);

        helpDialog.show();

    }
}
