/*
 * Shows a list of the user's routes (start city, end city and price) and lets each one be deleted.
 * Tapping a row's delete icon spins it and opens a confirm dialog. On confirm, deleteRoad posts a
 * signed request through the app's Volley queue. Only when the reply carries the success code is
 * the route removed from the list the caller passed in, the view refreshed, a toast shown and
 * Add_RoadActivity.roadCount lowered. One Toast is reused by tip, so a new message replaces the
 * one on screen instead of queueing behind it.
 */
package com.example.cjm.gdwl.Util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.cjm.gdwl.Activity.Add_RoadActivity;
import com.example.cjm.gdwl.Application.Before;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.applogin.NormalImp;
import com.example.cjm.gdwl.model.NormalOrNot;
import com.example.cjm.gdwl.model.Road_Item;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Road_ListAdapter extends BaseAdapter {
    private List<Road_Item> list;
    private Context context;
    private Toast toast;
    /**
     * Prefix that getParams joins with the user id and hashes with Md5Util.MD5 to build the "key"
     * form parameter.
     */
    private static final String BASE_KEY = "YOUR_SECRET_KEY";     //秘钥
    private String key;
    /**
     * Last status code parsed from a delete reply; only NormalImp.SUCCESS_CODE removes the route.
     */
    private int normal;        //判断是否删除成功

    public Road_ListAdapter(Context context, List<Road_Item> list) {
        this.list = list;
        this.context = context;
        // Built once with empty text so tip can swap in each message on the same Toast.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Road_Item getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the route id, so it changes whenever rows above are
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.road_listitem, null);
            viewHolder.tvStart = (TextView) convertView.findViewById(R.id.listItem_start_tv);
            viewHolder.tvEnd = (TextView) convertView.findViewById(R.id.listItem_end_tv);
            viewHolder.tvMoney = (TextView) convertView.findViewById(R.id.listItem_money);
            viewHolder.cancelImage = (ImageView) convertView.findViewById(R.id.roadline_delete_btn);
            // The holder rides on the row view, so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvStart.setText("" + list.get(position).getFromCity());
        viewHolder.tvEnd.setText("" + list.get(position).getToCity());
        String money = list.get(position).getMoney();
        // The price is shown only if it is a plain positive number, e.g. "12.5" becomes "12.5元".
        // Null, "abc", "-3" (fails the pattern) and "0.00" (matches but is not above zero) all
        // show "待议".
        if (money != null && money.matches("\\d+(\\.\\d+)?") && Double.parseDouble(money) > 0) {
            viewHolder.tvMoney.setText(list.get(position).getMoney() + "元");
        } else {
            viewHolder.tvMoney.setText("待议");
        }

        viewHolder.cancelImage.setTag(list.get(position).getId());

        // A new listener is set on every bind so it holds this bind's position, not one from
        // before the view was recycled.
        viewHolder.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnimatorSet set = new AnimatorSet();
                // Turns the icon 180 degrees in 450 ms; the dialog below is shown at once, without
                // waiting for the spin.
                ObjectAnimator animR = ObjectAnimator.ofFloat(v, "rotation", 0, 180);
                set.playTogether(animR);
                set.setDuration(450);
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                set.start();
                /**弹出AlertDialog对话框，确定是否删除*/
                new AlertDialog.Builder(context).setTitle("温馨提示:").setMessage("您确定要删除吗？").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Log.i("removePosition", position + "");  //查看信息
                                // Passes the bind-time position; deleteRoad turns it into the
                                // route object right away.
                                deleteRoad(position);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

                // Logged as soon as the dialog is shown, before the user picks either button.
                Log.i("sheng", position + " Clicked!");
            }
        });
        return convertView;
    }


    /***
     * 删除运线
     *
     * @param position 要删除的运线位置
     */
    private void deleteRoad(final int position) {
        // The route is kept, not its position: an earlier delete may shift the list first.
        final Road_Item item = getItem(position);

        // Volley delivers both callbacks on the main thread, so the list and the view can be
        // changed directly in them.
        StringRequest deleteRequest = new StringRequest(Request.Method.POST, "http://www.freight.example/androiddelline.action", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("ssh", s);
                Gson gson = new Gson();
                NormalOrNot normalOrNot = gson.fromJson(s, NormalOrNot.class);
                normal = normalOrNot.getNormal();
                // Any other code leaves the list as it is and shows no message.
                if (normal == NormalImp.SUCCESS_CODE) {
                    // Removes by object equality, so the right route goes even if the list shifted
                    // while the request ran.
                    list.remove(item);
                    notifyDataSetChanged();
                    tip("删除成功！");
                    // Keeps the static route counter in step with the removed row.
                    Add_RoadActivity.roadCount--;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Reached only on a network or HTTP error; a reply with a non-success code never
                // gets here.
                tip("删除失败！");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                HashMap<String, String> hash = new HashMap<String, String>();

                // Recomputed on each call from the current user; for user id 7 it is the MD5 of
                // BASE_KEY followed by "7".
                key = Md5Util.MD5(BASE_KEY + UserFactory.createUser(context).getUserId());

                hash.put("key", key);

                hash.put("userId", UserFactory.createUser(context).getUserId() + "");

                // Server field name for the route's id, taken from the object captured before the
                // request.
                hash.put("details.id", item.getId());

                return hash;
            }
        };

        Before.getHttpQueues().add(deleteRequest);

    }

    /**
     * Reuses the one Toast, resetting text and duration before showing it.
     */
    private void tip(String info) {

        toast.setText(info);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Caches a row's child views so getView binds data without searching the layout again.
     */
    public class ViewHolder {
        public TextView tvStart;
        public TextView tvEnd;
        public TextView tvMoney;
        public ImageView cancelImage;
    }
}
