package com.example.cjm.gdwl.menuFactory;

import android.widget.AdapterView;

public interface IMenuCallBack extends AdapterView.OnItemClickListener{
    void carManger();

    void selfInfo();

    void toBeCarPick();

    void help();

    void login();

    void search();

    void email();

    void install();

    void hostPage();
}
