package com.example.cjm.gdwl.Activity;

import com.example.cjm.gdwl.demoactivity.DemoActivity;

/**
 * The recharge screen: DemoActivity hosts its AppliyFragment.
 */
public class AppliyActivity extends DemoActivity {
}
