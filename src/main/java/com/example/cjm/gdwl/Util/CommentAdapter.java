/*
 * Shows CommentItem rows with DetailEvlAdapter; the same list object is handed to the parent
 * through a cast to List<EvluInfoModel>.
 */
package com.example.cjm.gdwl.Util;

import android.content.Context;

import com.example.cjm.gdwl.detailadp.DetailEvlAdapter;
import com.example.cjm.gdwl.detailmodel.EvluInfoModel;
import com.example.cjm.gdwl.model.CommentItem;

import java.util.List;

public class CommentAdapter extends DetailEvlAdapter {
    @SuppressWarnings("unchecked")
    public CommentAdapter(Context context, List<CommentItem> commentItems) {
        super(context, (List<EvluInfoModel>) (List<?>) commentItems);
    }
}
