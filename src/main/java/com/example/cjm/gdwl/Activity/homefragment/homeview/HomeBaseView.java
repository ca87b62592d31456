/*
 * Binds the shared home screen layout. initView looks up the card image, the email image, the
 * sign-state image and six RelativeLayout tiles in the passed view. It gives each tile a
 * LinerOntouchListener and sends each click to an abstract hook that a subclass fills in per user
 * type. The constructor stores the context and view before it calls initView, so all lookups and
 * listeners are in place once construction ends. Subclasses react through toOtherIntent and
 * showTip, and the owner updates the email icon and sign marker later through setEmailState and
 * setSignState.
 */
package com.example.cjm.gdwl.Activity.homefragment.homeview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.userFactory.EmailEnum;
import com.example.cjm.gdwl.userFactory.SignTypeEnum;

import ontouchlistener.EmailReadOntouchListener;
import ontouchlistener.EmailUnReadOntouchListener;
import ontouchlistener.LinerOntouchListener;

public abstract class HomeBaseView {

    /**
     * Subclasses read this directly to start activities, show toasts and fetch the user.
     */
    protected Context context;

    /**
     * These package-private view fields are filled only by initView and stay null until it has
     * run.
     */
    ImageView solidCard;
    ImageView email;
    RelativeLayout relMaster;
    RelativeLayout relCar;
    RelativeLayout relThing;
    RelativeLayout relCard;
    RelativeLayout relSign;
    RelativeLayout relTalk;
    ImageView signImage;

    private View view;

    /**
     * Both assignments must come before initView, which reads view through findViewById. The click
     * listeners it installs call the abstract hooks only later, on a click, never during
     * construction.
     */
    public HomeBaseView(View view, Context context) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        solidCard = (ImageView) view.findViewById(R.id.tourist_solidcard);
        email     = (ImageView) view.findViewById(R.id.image_email);
        signImage = (ImageView) view.findViewById(R.id.image_sign_state);
        // The card and email images get only click listeners here; setEmailState attaches the
        // email image's touch listener later.
        solidCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSolid();
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEmail();
            }
        });
        // Each tile follows the same steps: look it up, give it the shared touch listener, then
        // attach a click listener that calls the matching hook.
        relMaster = (RelativeLayout) view.findViewById(R.id.rel_car_master);
        addTouchListener(relMaster);
        relCar = (RelativeLayout) view.findViewById(R.id.rel_car);
        addTouchListener(relCar);
        relMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMaster();
            }
        });
        relCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCar();
            }
        });

        relThing = (RelativeLayout) view.findViewById(R.id.rel_thing);
        addTouchListener(relThing);
        relCard = (RelativeLayout) view.findViewById(R.id.rel_card);
        addTouchListener(relCard);
        relThing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickThing();
            }
        });
        relCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCard();
            }
        });

        relSign = (RelativeLayout) view.findViewById(R.id.rel_sign);
        addTouchListener(relSign);
        relTalk = (RelativeLayout) view.findViewById(R.id.rel_talk);
        addTouchListener(relTalk);
        relSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSign();
            }
        });
        relTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTalk();
            }
        });
    }

    /**
     * Each tile gets its own new LinerOntouchListener instance rather than a shared one.
     */
    private void addTouchListener(ViewGroup view) {
        view.setOnTouchListener(new LinerOntouchListener());
    }

    /**
     * Builds an explicit Intent for cla with no extras and starts it from the stored context.
     * Subclasses use it for every plain navigation.
     */
    protected void toOtherIntent(Class cla) {
        Intent in = new Intent(context,cla);
        context.startActivity(in);
    }

    /**
     * Shows tip unchanged as a long toast on the stored context.
     */
    protected void showTip(String tip) {
        Toast.makeText(context,tip,Toast.LENGTH_LONG).show();
    }

    /**
     * Read sets the read icon and UNREAD the unread icon, and each call replaces the touch listener.
     */
    public void setEmailState(EmailEnum emailEnum) {
        // A null emailEnum throws NullPointerException at this switch, and a constant with no case
        // leaves the icon and listener as they were.
        switch (emailEnum) {
            case Read :
                email.setImageResource(R.mipmap.home_email_icon);
                email.setOnTouchListener(new EmailReadOntouchListener());
                break;
            case UNREAD :
                email.setImageResource(R.mipmap.home_email_icon_h);
                email.setOnTouchListener(new EmailUnReadOntouchListener());
                break;
        }
    }

    /**
     * Read shows the sign marker and UNREAD hides it.
     */
    public void setSignState (SignTypeEnum signType) {
        // A null signType throws NullPointerException here, and a constant with no case leaves the
        // marker's visibility unchanged.
        switch (signType) {
            case Read :
                signImage.setVisibility(View.VISIBLE);
                break;
            case UNREAD :
                signImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each hook is bound to exactly one view in initView and runs on the UI thread when that view
     * is clicked.
     */
    protected abstract void clickCar();

    protected abstract void clickMaster();

    protected abstract void clickEmail();

    protected abstract void clickSolid();

    protected abstract void clickThing();

    protected abstract void clickCard();

    protected abstract void clickSign();

    protected abstract void clickTalk();

}
