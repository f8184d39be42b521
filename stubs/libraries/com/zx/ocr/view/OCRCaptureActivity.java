// Stand-in for the OCR capture library (com.zx.ocr): the camera and text recognition are a device,
// so the text is typed in; the button answers result 600 with the text in "scanner_ocr_result_info".
package com.zx.ocr.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OCRCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("识别内容");
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(v -> {
            setResult(600, new Intent().putExtra("scanner_ocr_result_info", text.getText().toString()));
            finish();
        });
        layout.addView(text);
        layout.addView(button);
        setContentView(layout);
    }
}
