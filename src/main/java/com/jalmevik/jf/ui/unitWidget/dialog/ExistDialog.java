/*
 * Confirmation dialog built from R.layout.dialog_exist, with a message text and two buttons. Each
 * button only forwards its click to the InnerClick given to setClick and does nothing while none
 * is set; the dialog never dismisses itself. Touching outside does not close it.
 */
package com.jalmevik.jf.ui.unitWidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevik.jf.R;

/**
 * 退出登录确认框。默认提示“确定要退出登录吗？”，可用 setContent 换成别的提示（show 前后都可以）。
 * 两个按钮只回调 {@link InnerClick}，关不关由调用方决定。
 */
public class ExistDialog extends Dialog {

    private final TextView contentText;
    /**
     * Read at click time, so setClick works whether it is called before or after show.
     */
    private InnerClick click;

    public ExistDialog(Context context) {
        super(context, R.style.dialog_style);
        View view = View.inflate(context, R.layout.dialog_exist, null);
        contentText = view.findViewById(R.id.exist_content);
        view.findViewById(R.id.exist_confirm).setOnClickListener(v -> {
            if (click != null) {
                click.confirmClick(v);
            }
        });
        view.findViewById(R.id.exist_cancel).setOnClickListener(v -> {
            if (click != null) {
                click.cancelClick(v);
            }
        });
        // The content view is as wide as the dialog window and as tall as its content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setClick(InnerClick click) {
        this.click = click;
    }

    public interface InnerClick {
        void confirmClick(View view);

        void cancelClick(View view);
    }
}
