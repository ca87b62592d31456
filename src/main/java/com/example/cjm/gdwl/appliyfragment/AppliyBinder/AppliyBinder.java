/*
 * Binds an AppliyLocalSource to an AppliyHoldView for the recharge screen and wires its controls.
 * Call initLocalSource and initView before binder(), because binder() and every listener read both
 * fields. The amount grid and the text field stay in step. Tapping a grid cell writes its amount
 * into the field. Each edit recomputes the total, the credit and which cell is highlighted. Paying
 * creates an order on the server, runs it through PayService and reports the outcome back with a
 * second request.
 */
package com.example.cjm.gdwl.appliyfragment.AppliyBinder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.Util.IP;
import com.example.cjm.gdwl.Util.Md5Util;
import com.example.cjm.gdwl.appliyfragment.AppliySource.AppliyItemSource;
import com.example.cjm.gdwl.appliyfragment.AppliySource.AppliyLocalSource;
import com.example.cjm.gdwl.appliyfragment.ApplliyView.AppliyHoldView;
import com.example.cjm.gdwl.tool.UpServerInfo;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PayService;

/**
 * Fills the recharge screen and joins the amount grid, the custom amount and the pay button. Each
 * yuan buys CREDIT_PER_YUAN credit.
 */
public class AppliyBinder {
    /**
     * For example, an input of 50 shows "+500" credit.
     */
    public static final int CREDIT_PER_YUAN = 10;
    private Context context;
    private AppliyLocalSource localSource;
    private AppliyHoldView holdView;

    public AppliyBinder(Context context) {
        this.context = context;
    }

    public void initLocalSource(AppliyLocalSource localSource) {
        this.localSource = localSource;
    }

    public void initView(AppliyHoldView holdView) {
        this.holdView = holdView;
    }

    public void binder() {
        // Photo, phone and current credit are written once, so later changes to the source are not
        // shown until binder() runs again.
        ImageLoader.getInstance().displayImage(localSource.getImgUrl(), holdView.getImgPhoto());
        holdView.getTvPhone().setText(localSource.getPhoneNumber());
        holdView.getTvCredit().setText("" + localSource.getCreditNumber());
        // One adapter instance is shared by both listeners so each can call notifyDataSetChanged
        // on it.
        final MoneyAdapter adapter = new MoneyAdapter();
        holdView.getGridMoney().setAdapter(adapter);
        holdView.getGridMoney().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String money = localSource.getListMoney().get(position).getNumber();
                // setText fires afterTextChanged at once, which already selects the last cell with
                // the same number. The following select(position) then makes sure the cell
                // actually tapped is the one highlighted, even when two cells hold the same
                // amount.
                holdView.getInputMoney().setText(money);
                select(position);
                adapter.notifyDataSetChanged();
            }
        });
        holdView.getInputMoney().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Invalid or empty input counts as 0, so the labels read "0元" and "+0" rather than
                // throwing.
                int money = getMoney();
                holdView.getTvMoney().setText(money + "元");
                holdView.getTvAddCredit().setText("+" + money * CREDIT_PER_YUAN);
                int selected = -1;
                // Keeps the last matching index. When nothing matches, selected stays -1, so
                // select clears every cell and a typed custom amount highlights none.
                for (int i = 0; i < localSource.getListMoney().size(); i++) {
                    // The comparison uses the parsed number, so typing "050" still matches a cell
                    // whose number is "50".
                    if (localSource.getListMoney().get(i).getNumber().equals("" + money)) {
                        selected = i;
                    }
                }
                select(selected);
                adapter.notifyDataSetChanged();
            }
        });
        holdView.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * Accepts 1 to 6 digits after trimming. Anything else gives 0, including "", "12.5", "-3" or
     * seven digits. The cap of 999999 keeps money * CREDIT_PER_YUAN within int range.
     */
    private int getMoney() {
        String text = holdView.getInputMoney().getText().toString().trim();
        return text.matches("\\d{1,6}") ? Integer.parseInt(text) : 0;
    }

    /**
     * Sets exactly one flag true. A position of -1 or out of range leaves every item unselected.
     */
    private void select(int position) {
        for (int i = 0; i < localSource.getListMoney().size(); i++) {
            localSource.getListMoney().get(i).setSelect(i == position);
        }
    }

    /**
     * Builds a request to IP.CHECKIP + action + "?" carrying the user id and the key that every
     * call here needs.
     */
    private UpServerInfo request(String action) {
        UpServerInfo upServerInfo = new UpServerInfo(IP.CHECKIP + action + "?");
        upServerInfo.setText("userId", "" + UserFactory.createUser(context).getUserId());
        upServerInfo.setText("key", Md5Util.getKey(context));
        return upServerInfo;
    }

    /**
     * Creates the order and hands it to the payment service; the order is then reported paid or
     * failed. Credit is added by the server for a paid order only.
     */
    private void pay() {
        int money = getMoney();
        // Zero covers both an empty field and invalid text, so no order is created for them.
        if (money <= 0) {
            Toast.makeText(context, "请选择充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        UpServerInfo upServerInfo = request(IP.CREATEALIPAY_ACTION);
        upServerInfo.setText("money", "" + money);
        // Report(null) is safe here because onSuccess is overridden and the null text is never
        // shown. A failed request still gets the inherited network-error toast.
        upServerInfo.setRequest(new Report(null) {
            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    String orderId = new JSONObject(responseInfo.result.toString()).getString("orderId");
                    boolean paid = PayService.PAID.equals(PayService.pay(orderId));
                    // Whichever way the payment ends, the server is told with the same orderId,
                    // choosing the success or failure action by the paid flag.
                    UpServerInfo report = request(paid ? IP.ALIPAYSUCCESSNOTIFY_ACTION : IP.FAILURELIPAY_ACTION);
                    report.setText("orderId", orderId);
                    report.setRequest(new Report(paid ? "充值成功" : "支付未完成"));
                } catch (JSONException e) {
                    // A reply without a readable orderId is handled like a network failure, so the
                    // user sees the same error toast.
                    onFailure(null, e.toString());
                }
            }
        });
    }

    /** Shows its text once the server has the order's outcome. */
    private class Report extends RequestCallBack {
        /**
         * Message shown when the outcome report succeeds. It is "充值成功" or "支付未完成", depending on
         * the payment result.
         */
        private String text;

        Report(String text) {
            this.text = text;
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(HttpException e, String s) {
            Toast.makeText(context, "网络异常！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads localSource's list on every call, so select flags changed in place appear after
     * notifyDataSetChanged.
     */
    private class MoneyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return localSource.getListMoney().size();
        }

        @Override
        public Object getItem(int position) {
            return localSource.getListMoney().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews, so a recycled convertView can be cast back and reused.
            TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
            AppliyItemSource item = localSource.getListMoney().get(position);
            textView.setText(item.getNumber() + "元");
            textView.setBackgroundResource(item.getSelect() ? R.color.nnzc_red : R.color.nnzc_white);
            return textView;
        }
    }
}
