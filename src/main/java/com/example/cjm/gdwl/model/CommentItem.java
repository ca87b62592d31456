/*
 * A comment row that reuses EvluInfoModel's date, text, name and photo fields, adding nothing.
 */
package com.example.cjm.gdwl.model;

import com.example.cjm.gdwl.detailmodel.EvluInfoModel;

public class CommentItem extends EvluInfoModel {
}
