package com.valrovio.iphonx;

import android.support.v7.app.AppCompatActivity;

/**
 * Main screen, opened by a later logo tap on the splash screen.
 */
public class MainActivity extends AppCompatActivity {
}
