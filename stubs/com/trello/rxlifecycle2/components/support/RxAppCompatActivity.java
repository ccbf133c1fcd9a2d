// Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2.components.support.RxAppCompatActivity):
// the app's MVP base activities extend it; none of its lifecycle streams are used, so it is the
// androidx AppCompatActivity as it is.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
