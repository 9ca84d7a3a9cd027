/*
 * Base screen for each feature: onCreate inflates one result text and one button labelled with the
 * constructor text, shows scan's result at once and replaces it with act's result on every click.
 */
package com.lorvaria.cleaner.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

/**
 * 功能页：打开时显示扫描结果，按钮执行功能并显示结果
 */
public abstract class FeatureActivity extends AppCompatActivity {
    private final String mActionText;

    protected FeatureActivity(String actionText) {
        mActionText = actionText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature);
        TextView result = findViewById(R.id.tvResult);
        Button action = findViewById(R.id.btnAction);
        action.setText(mActionText);
        // scan runs synchronously on the main thread, so a slow scan delays the first frame.
        result.setText(scan());
        action.setOnClickListener(v -> result.setText(act()));
    }

    /** 打开页面时的扫描结果 */
    protected abstract CharSequence scan();

    /** 点击按钮执行功能，返回结果 */
    protected abstract CharSequence act();
}
