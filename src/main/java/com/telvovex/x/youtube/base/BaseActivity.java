package com.telvovex.x.youtube.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's activities. It adds nothing: each activity sets its theme before
 * super.onCreate and inflates its own views.
 */
public class BaseActivity extends AppCompatActivity {
}
