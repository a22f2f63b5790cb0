// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.base;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's base screen: a plain AppCompatActivity. */
public class BaseActivity extends AppCompatActivity {
}
