/*
 * Binds the profile screen layout. initView looks up the settings and email images, the photo, the
 * name, two badges, the credit text and ten RelativeLayout rows. It gives each row a
 * LinerOntouchListener and sends each click to an abstract hook that a subclass implements per
 * user type. Unlike the home view, it also fills in content at build time: Universal Image Loader
 * loads the photo, getShowName supplies the name, initVisible trims the badges by user type, and
 * the credit text comes from the user. setEmailState updates the email icon later, and clickAdress
 * is the one click handler with a default body.
 */
package com.example.cjm.gdwl.Activity.homefragment.mineview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cjm.gdwl.Activity.ReciveAdressActivity;
import com.example.cjm.gdwl.R;
import com.example.cjm.gdwl.userFactory.EmailEnum;
import com.example.cjm.gdwl.userFactory.UserFactory;
import com.example.cjm.gdwl.userFactory.UserTypeEnum;
import com.nostra13.universalimageloader.core.ImageLoader;

import ontouchlistener.EmailReadOntouchListener;
import ontouchlistener.EmailUnReadOntouchListener;
import ontouchlistener.LinerOntouchListener;
import ontouchlistener.MineSettingOntouchListener;

public abstract class MineBaseView {

    /**
     * Only initView reads this inflated layout.
     */
    private View view;

    protected Context context;

    private ImageView me_design;

    private ImageView me_email;

    private TextView me_txt;

    private ImageView me_photo;

    private ImageView me_cargo,me_car;

    private TextView  meMoney;

    /**
     * All ten rows get a LinerOntouchListener and a click listener in initView.
     */
    private RelativeLayout relCollection,relMoney,relWishList,relCar,
            relCarManage,relCarLine,relCard,relTalk,relAbout,relAdress;

    /**
     * The view and context must be set before initView, because it reads the layout and, through
     * UserFactory and getShowName, the context.
     */
    public MineBaseView(View view, Context context) {
        this.view = view;
        this.context = context;
        initView();
    }

    /**
     * This runs from the base constructor before any subclass constructor body. Overrides it
     * reaches, such as getShowName, see no subclass fields and may rely only on the inherited
     * context.
     */
    protected void initView () {
        relCollection = (RelativeLayout) view.findViewById(R.id.rel_mycollection);
        relCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCollection();
            }
        });
        addTouchListener(relCollection);

        relMoney = (RelativeLayout) view.findViewById(R.id.rel_money);
        relMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMoney();
            }
        });
        addTouchListener(relMoney);

        me_design = (ImageView) view.findViewById(R.id.me_design);
        me_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                design();
            }
        });
        // The settings image gets its own MineSettingOntouchListener instead of the row listener.
        me_design.setOnTouchListener(new MineSettingOntouchListener());
        // The email image gets only a click listener here; setEmailState adds its touch listener
        // later.
        me_email  = (ImageView) view.findViewById(R.id.me_email);
        me_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email();
            }
        });
        me_photo  = (ImageView) view.findViewById(R.id.me_photo);
        // The URL is a fixed server address followed by the user's image path. ImageLoader must
        // already be initialized with a configuration, or displayImage throws; the image is
        // fetched and set asynchronously.
        ImageLoader.getInstance().displayImage("http://www.logistics.example/" + UserFactory.createUser(context).getUserImg(),me_photo);
        me_txt    = (TextView)  view.findViewById(R.id.me_name);

        // getShowName is abstract and is called here during construction: the car view returns the
        // true name and the cargo view returns the phone number.
        me_txt.setText(getShowName());

        me_cargo = (ImageView) view.findViewById(R.id.mine_cargo);
        me_car   = (ImageView) view.findViewById(R.id.mine_car);

        // This has to come after the two badge lookups above, because initVisible changes their
        // visibility.
        initVisible();

        meMoney = (TextView) view.findViewById(R.id.mine_money);
        // The credit is set once at build time, so a later change to the user does not update this
        // text.
        meMoney.setText(UserFactory.createUser(context).getCredit());

        relWishList = (RelativeLayout) view.findViewById(R.id.rel_wishlist);
        addTouchListener(relWishList);
        relWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishList();
            }
        });
        relCar = (RelativeLayout) view.findViewById(R.id.rel_car);
        addTouchListener(relCar);
        relCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCar();
            }
        });
        relCarManage = (RelativeLayout) view.findViewById(R.id.rel_car_manage);
        addTouchListener(relCarManage);
        relCarManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carManage();
            }
        });
        relCarLine = (RelativeLayout) view.findViewById(R.id.rel_car_line);
        addTouchListener(relCarLine);
        relCarLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carLine();
            }
        });
        relCard = (RelativeLayout) view.findViewById(R.id.rel_card);
        addTouchListener(relCard);
        relCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCard();
            }
        });
        relTalk = (RelativeLayout) view.findViewById(R.id.rel_talk);
        addTouchListener(relTalk);
        relTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTalk();
            }
        });
        relAbout = (RelativeLayout) view.findViewById(R.id.rel_about);
        addTouchListener(relAbout);
        relAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAbout();
            }
        });
        relAdress = (RelativeLayout) view.findViewById(R.id.rel_adress);
        addTouchListener(relAdress);
        relAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAdress();
            }
        });

    }

    /**
     * Each row gets its own new listener instance.
     */
    private void addTouchListener(ViewGroup view) {
        view.setOnTouchListener(new LinerOntouchListener());
    }

    /**
     * Only hides badges and never shows them, so the layout sets their starting visibility. A car
     * owner keeps the car badge, a cargo owner keeps the cargo badge, and visitors hide both.
     */
    private void initVisible () {
        // A null user type throws NullPointerException at this switch, and the default case treats
        // any unlisted type like a visitor.
        UserTypeEnum userType = UserFactory.createUser(context).getType();
        switch (userType) {
            case VISTOR : me_cargo.setVisibility(View.GONE);
                me_car.setVisibility(View.GONE);
                break;
            case CAR : me_cargo.setVisibility(View.GONE);
                break;
            case CARGO : me_car.setVisibility(View.GONE);
                break;
            default:me_cargo.setVisibility(View.GONE);
                me_car.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds an explicit Intent with no extras and starts it from the stored context.
     */
    protected void toOtherIntent(Class cla) {
        Intent in = new Intent(context,cla);
        context.startActivity(in);
    }

    /**
     * Car and cargo owners open their receive address; a visitor's view overrides it.
     */
    protected void clickAdress() {
        toOtherIntent(ReciveAdressActivity.class);
    }

    /**
     * Shows tip unchanged as a long toast.
     */
    protected void showTip(String tip) {
        Toast.makeText(context,tip, Toast.LENGTH_LONG).show();
    }

    /**
     * Read sets the read icon and UNREAD the unread icon, and each call replaces the touch listener.
     */
    public void setEmailState(EmailEnum emailEnum) {
        // A null emailEnum throws NullPointerException here, and a constant with no case leaves
        // the icon and listener unchanged.
        switch (emailEnum) {
            case Read :
                me_email.setImageResource(R.mipmap.home_email_icon);
                me_email.setOnTouchListener(new EmailReadOntouchListener());
                break;
            case UNREAD :
                me_email.setImageResource(R.mipmap.home_email_icon_h);
                me_email.setOnTouchListener(new EmailUnReadOntouchListener());
                break;
        }
    }

    /**
     * initView calls this once during construction, so an override must not depend on subclass
     * fields.
     */
    protected abstract String getShowName();

    /**
     * Each hook runs when its matching row or image is clicked. clickAdress is not among these
     * because it has a default body.
     */
    protected abstract void clickMoney() ;

    protected abstract void clickCollection() ;

    protected abstract void clickAbout() ;

    protected abstract void clickTalk() ;

    protected abstract void clickCard() ;

    protected abstract void wishList() ;

    protected abstract void carLine() ;

    protected abstract void carManage() ;

    protected abstract void clickCar() ;

    protected abstract void design() ;

    protected abstract void email() ;

}
