/*
 * Supplies rows for a list of email-style messages from a list of EmailModel items. Each row is
 * inflated from item_email once and its child views are cached in a HoldView stored as the view's
 * tag, so recycled rows are only rebound. The two add methods append to the held list and then
 * call notifyDataSetChanged, which makes an attached list view call getCount and getView again.
 */
package com.example.cjm.gdwl.emailAdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjm.gdwl.R;

import java.util.List;

public class EmailAdapter  extends BaseAdapter {

    private Context context;
    private List<EmailModel> emailModels;

    public EmailAdapter(Context context, List<EmailModel> emailModels) {
        this.context = context;
        // The caller's list is stored, not copied, so items added here also appear in the caller's
        // list.
        this.emailModels = emailModels;
    }

    /**
     * Appends one item and refreshes at once, so a caller adding many items should use
     * AddEmailModels.
     */
    public void AddEmailModel(EmailModel emailModel){
        emailModels.add(emailModel);
        this.notifyDataSetChanged();
    }

    /**
     * Copies the items in order and refreshes once at the end; an empty argument still causes one
     * refresh.
     */
    public void AddEmailModels(List<EmailModel> emailModels){

        for (int i = 0;i<emailModels.size();i++){
            this.emailModels.add(emailModels.get(i));
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return emailModels.size();
    }

    @Override
    public Object getItem(int position) {
        return emailModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmailModel emailModel = emailModels.get(position);

        // Only a new row is inflated and looked up; a recycled convertView already carries its
        // HoldView tag.
        if (convertView == null){
            HoldView holdView = new HoldView();
            // With a null parent, layout params set on the item layout's root element are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_email,null);

            holdView.emailDate = (TextView)convertView.findViewById(R.id.item_email_date);
            holdView.emailTitle = (TextView)convertView.findViewById(R.id.item_email_title);
            holdView.emailContent = (TextView)convertView.findViewById(R.id.item_email_content);
            holdView.emailDraw = (ImageView)convertView.findViewById(R.id.item_email_image);
            holdView.emailState = (ImageView)convertView.findViewById(R.id.item_email_state);

            convertView.setTag(holdView);
        }
        // This tag read covers both the freshly built row and a recycled one.
        HoldView holdView = (HoldView)convertView.getTag();
        holdView.emailDate.setText(emailModel.getInfoDate());
        holdView.emailTitle.setText(emailModel.getInfoTitle());
        holdView.emailContent.setText(emailModel.getInfoContent());
        // The switch below replaces this image, choosing the drawable from the icon kind instead.
        holdView.emailDraw.setImageResource(emailModel.getIconEnum().getValue());

        // A readCode of 1 hides the state image; any other value, for example 0, shows it.
        if (emailModel.getReadCode() == 1){
            holdView.emailState.setVisibility(View.GONE);
        }else holdView.emailState.setVisibility(View.VISIBLE);

        IconEnum iconEnum = emailModel.getIconEnum();

        switch (iconEnum){
            case SYS:
                holdView.emailDraw.setImageResource(R.drawable.inbox_service);
                break;
            case Service:
                holdView.emailDraw.setImageResource(R.drawable.inbox_notice);
                break;
            case Email:
                holdView.emailDraw.setImageResource(R.drawable.inbox_message);
                break;
            // Any kind not listed gets the same drawable as Email.
            default:
                holdView.emailDraw.setImageResource(R.drawable.inbox_message);
                break;
        }

        return convertView;
    }
    /**
     * Holds the row's child views so rebinding skips repeated findViewById calls.
     */
    private class HoldView{
        private TextView emailDate;
        private TextView emailTitle;
        private TextView emailContent;
        private ImageView emailDraw;
        private ImageView emailState;
//                         0：系统1：公告2：消息
    }
}
