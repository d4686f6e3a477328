/*
 * Lets the user choose which travelers of an order to refund and submits one refund request per
 * chosen ticket. onCreate takes the OrderDetailModel from the REFUND_TITLE extra, then ensureUI
 * builds one row per traveler and fills list in the same order, each entry holding an "ischeck"
 * flag and the traveler's matched flight. Row checkboxes flip those flags; the submit button
 * validates with checkFormSub, swaps the panels for the loading view and calls startThread.
 * requestApi sends each checked entry through submitResource, which appends one outcome map to
 * successList, and onResult forwards successList to RefundResultActivity.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.OrderDetailModel;
import com.renrilin.sz.model.OrderFlightDetailModel;
import com.renrilin.sz.model.OrderTravelerDetailModel;
import com.renrilin.sz.model.ReturnTicketModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.renrilin.sz.ui.help.WebSiteActivity;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StFormActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends StFormActivity {
    OrderDetailModel orderDetailModel;

    /**
     * Agreement checkbox; submission is refused while it is unchecked.
     */
    CheckBox isCheck;

    public static final String REFUND_TITLE = "refund_title";

    /**
     * One map per traveler, indexed like the traveler list: "ischeck" is the Boolean selection and
     * "orderinfo" the OrderFlightDetailModel that createItemView matched.
     */
    List<Map<String, Object>> list;

    LinearLayout linearLayout_load;

    LinearLayout linearLayout_submit;

    LinearLayout linearLayout_ticket_list;

    LinearLayout linearLayout_total;

    /**
     * Outcome maps appended by submitResource; recreated on every accepted submit, so earlier
     * results are dropped.
     */
    private ArrayList<Map<String, Object>> successList;

    /**
     * Counts rows whose ticket pay status is neither "1" nor "5"; createItemView increments it and
     * ensureUI compares it with list.size().
     */
    public int isAllDelete = 0;

    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_refund_activity);
        UiUtil.customeTitle(this, getResources().getString(R.string.ordermanagent_detail_btn_return));

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(REFUND_TITLE)) {
            orderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(REFUND_TITLE);
        }

        // ensureUI runs after orderDetailModel is set because it builds the rows from the order's
        // traveler and flight lists.
        ensureUI();
        setLoadable(true);

    }

    /**
     * Returns true only when the agreement box is ticked and at least one entry's "ischeck" flag
     * is true; each failing case shows its own toast. With the box ticked and three unchecked
     * rows, the loop finds nothing, the selection prompt is shown and false is returned.
     */
    boolean checkFormSub() {
        boolean isOk = false;
        if (isCheck.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                if ((Boolean) list.get(i).get("ischeck")) {
                    isOk = true;
                    break;
                }
            }
            if (!isOk) {
                Toast.makeText(this, "请选择退票对象", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请选择已阅读退票协议", Toast.LENGTH_SHORT).show();
        }
        return isOk;
    }

    /**
     * 确保UI
     */
    @Override
    protected void ensureUI() {
        super.ensureUI();

        handler = new Handler();

        this.linearLayout_ticket_list = (LinearLayout) findViewById(R.id.linearLayout_ticket_list);
        this.linearLayout_load = (LinearLayout) findViewById(R.id.linearLayout_load);
        this.linearLayout_total = (LinearLayout) findViewById(R.id.linearLayout_total);
        this.linearLayout_submit = (LinearLayout) findViewById(R.id.linearLayout_submit);

        ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_ticket_list);

        list = new ArrayList<Map<String, Object>>();
        isCheck = (CheckBox) findViewById(R.id.checkBox_check);
        List<OrderTravelerDetailModel> goList = orderDetailModel.getOrderTravelerDetailList();

        vg.removeAllViews();
        // Rows and list entries are added together, so list index i is traveler i; the separators
        // added between rows mean child positions in vg do not match these indexes.
        for (int i = 0; i < goList.size(); i++) {

            OrderTravelerDetailModel obj = goList.get(i);
            View itemView = createItemView(obj);
            vg.addView(itemView);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ischeck", false);
            // Row i carries the flight that createItemView matched to traveler i.
            map.put("orderinfo", itemView.getTag());
            // A separator goes after every row except the last: three travelers give five
            // children.
            if (i < goList.size() - 1) {
                vg.addView(UiUtil.createLine(this));
            }
            list.add(map);
        }

        // When every row is non-refundable, e.g. two travelers with statuses outside "1" and "5"
        // so isAllDelete is 2, the submit button is greyed and gets no click listener. An empty
        // traveler list skips this branch and leaves submit active.
        if (list != null && list.size() != 0 && isAllDelete == list.size()) {
            findViewById(R.id.button_is_submit).setBackgroundResource(R.drawable.ui_submit_grey);
        } else {
            findViewById(R.id.button_is_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkFormSub()) {
                        // Hides the list, total and submit panels and shows the loading panel
                        // while the requests are made.
                        linearLayout_load.setVisibility(View.VISIBLE);
                        linearLayout_ticket_list.setVisibility(View.GONE);
                        linearLayout_total.setVisibility(View.GONE);
                        linearLayout_submit.setVisibility(View.GONE);
                        successList = new ArrayList<Map<String, Object>>();
                        startThread();
                    }
                }
            });
        }
        // Opens a WebSiteActivity page with type "return_ticket", then finishes this form.
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(RefundActivity.this, WebSiteActivity.class);
                intent1.putExtra("type", "return_ticket");
                UiUtil.startActivity(RefundActivity.this, WebSiteActivity.class, intent1);
                finish();
            }
        });
    }

    /**
     * Calls GlobalApi.returnTicket with the entry's ticket number, the order id and the current
     * user's name. Any exception or null result is replaced by a failure model with value "0" and
     * info "退票失败", so each call appends exactly one map with "value" and "info" keys to
     * successList. synchronized keeps calls on this activity from running submitResource at the
     * same time.
     */
    private synchronized void submitResource(Map<String, Object> map) {
        ReturnTicketModel g = null;
        try {
            g = GlobalApi.getInstance().returnTicket(
                    ((OrderFlightDetailModel) map.get("orderinfo")).getTicketNumber(), orderDetailModel.getOrderId(),
                    MyApplication.getInstance().getUser_2().getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (g == null) {
            g = new ReturnTicketModel();
            g.setReturnInfo("退票失败");
            g.setReturnValue("0");
        }
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("value", g.getReturnValue());
        maps.put("info", g.getReturnInfo());
        successList.add(maps);
    }

    /**
     * Builds one traveler row tagged with that traveler's flight: the loop scans every flight and
     * keeps the last one whose ticket id equals the traveler id. Rows with ticket pay status "1"
     * or "5" get a listener that toggles their list entry; all other rows get a grey,
     * non-clickable checkbox and raise isAllDelete. The listener indexes into list, which ensureUI
     * fills right after each row is built.
     */
    public View createItemView(OrderTravelerDetailModel obj) {
        OrderFlightDetailModel flight = null;
        int index = 0;
        for (int i = 0; i < orderDetailModel.getOrderFlightDetailList().size(); i++) {
            if (obj.getId().equals(
                    ((OrderFlightDetailModel) orderDetailModel.getOrderFlightDetailList().get(i)).getTicketId())) {
                flight = (OrderFlightDetailModel) orderDetailModel.getOrderFlightDetailList().get(i);
                index = i;
            }
        }

        View view = LayoutInflater.from(this).inflate(R.layout.order_refund_list_item, null);
        TextView name_txt = (TextView) view.findViewById(R.id.textView_name);
        TextView name_go = (TextView) view.findViewById(R.id.textView_go);
        TextView name_way = (TextView) view.findViewById(R.id.textView_way);
        CheckBox check = (CheckBox) view.findViewById(R.id.checkBox1);
        TextView name_way_type = (TextView) view.findViewById(R.id.textView5);
        TextView textView3 = (TextView) view.findViewById(R.id.textView3);

        name_txt.setText(obj.getTravelerName());
        name_go.setText(flight.getStartFlyDate() + " " + flight.getStartFlyTime());
        textView3.setText("姓名：");
        // The label reads 往返 when the order's flight type equals Item_TravelWay.WAY_WF and 去程
        // otherwise.
        name_way_type.setText(Item_TravelWay.WAY_WF.equals(orderDetailModel.getFlightType()) ? "往返：" : "去程：");
        name_way.setText(flight.getStartCity() + "-" + flight.getTargetCity());
        // The tag holds the traveler's row position, and the click handler uses it as the index
        // into list.
        check.setTag(-1, orderDetailModel.getOrderTravelerDetailList().indexOf(obj));
        // ensureUI stores this tag as the entry's "orderinfo", which submitResource reads for the
        // ticket number.
        view.setTag(flight);
        view.setBackgroundResource(R.drawable.fenvavik_click_selector);
        if ("1".equals(flight.getTicketPayStatus()) || "5".equals(flight.getTicketPayStatus())) {
            check.setClickable(true);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = Integer.parseInt(v.getTag(-1).toString());
                    if (!(Boolean) list.get(index).get("ischeck")) {
                        list.get(index).put("ischeck", true);
                    } else {
                        list.get(index).put("ischeck", false);
                    }
                }
            });
        } else {
            isAllDelete++;
            check.setClickable(false);
            check.setButtonDrawable(R.drawable.ui_checkbox_grey);
        }
        return view;
    }

    /**
     * 请求接口
     */
    @Override
    public StBaseType requestApi() throws Exception {
        // Submits checked entries in list order, so successList follows that order; returns null
        // because the outcomes travel through successList instead.
        for (int i = 0; i < list.size(); i++) {
            if ((Boolean) list.get(i).get("ischeck")) {
                submitResource(list.get(i));
            }
        }
        return null;
    }

    @Override
    protected void onResult(StBaseType baseType) {
        // The baseType argument is not used; successList, an ArrayList of HashMaps, goes to
        // RefundResultActivity as a serializable extra under RESULT.
        Intent intent = new Intent(RefundActivity.this, RefundResultActivity.class);
        intent.putExtra(RefundResultActivity.RESULT, successList);
        UiUtil.startActivity(RefundActivity.this, RefundResultActivity.class, intent, OrderManagementActivity.class,
                "2");
        finish();
    }
}
