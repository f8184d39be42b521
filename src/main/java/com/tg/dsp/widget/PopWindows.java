/*
 * Wraps one content view in a PopupWindow, shown in one of several sizes and positions, and dims
 * the host activity's window while it is open. Each show method reads the window attributes into
 * params, builds a new popupWindow, shows it, and registers a dismiss listener that calls
 * cleanPopAlpha to put the alpha back to 1. Most show methods lower alpha to 0.6 first. isShowing
 * and cleanPopAlpha act on the popup from the latest show call, so a show method must run before
 * them, and every show call replaces the previous popup reference.
 */
package com.tg.dsp.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tg.dsp.R;
import com.tg.dsp.utils.CommonUtils;

public class PopWindows {

	Activity activity;
	View view;
	PopupWindow popupWindow;
	/**
	 * Window coordinates of the content view, filled just before showing; most show methods pass
	 * them as the popup offsets.
	 */
	int[] locatin;
	/**
	 * Activity window attributes kept between show and dismiss so cleanPopAlpha can undo the
	 * dimming.
	 */
	private WindowManager.LayoutParams params;
	private int screenHeight;
	private int screenWidth;

	public PopWindows(Activity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	/**
	 * Full-width, content-high popup at the bottom of the window.
	 */
	public void showPopWindow() {
		params = activity.getWindow().getAttributes();
		popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);

		// A background drawable, here fully transparent, is what lets outside touches and the back
		// key dismiss the popup on older Android releases.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		// The dimming only takes effect once setAttributes pushes params back to the window.
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);

		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
		// With BOTTOM gravity the y offset is counted upward from the bottom edge.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, locatin[0], locatin[1]);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}


	/**
	 * Centered popup 120 px narrower than the screen and as tall as its content.
	 */
	public void showPopWindowHorizoonatal() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		popupWindow = new PopupWindow(view,
				screenWidth -120, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// Each setSoftInputMode call replaces the previous mode, so the popup ends up resizing for
		// the soft keyboard.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		// update applies the settings made so far to the popup that is already showing.
		popupWindow.update();
		
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}
	/**
	 * Same size, position, animation and keyboard handling as showPopWindowHorizoonatal.
	 */
	public void showPopWindowHorizoonatalPaymentSuccess() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		popupWindow = new PopupWindow(view,
				screenWidth - 120, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * Centered popup 60 px narrower than the screen and two thirds of its height; integer division
	 * runs first, so a 1920 px screen gives 1920/3*2 = 1280.
	 */
	public void showPopWindowHorizoonatalOrder() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		screenHeight = CommonUtils.getScreenHeight(activity);
		popupWindow = new PopupWindow(view,
				screenWidth-60, screenHeight/3*2);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}


	/**
	 * Centered popup 100 px narrower than the screen with a white background and content height.
	 */
	public void showPopWindowHorizoonatalAttribute() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		popupWindow = new PopupWindow(view,
				screenWidth - 100, LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}


	/**
	 * This local screenHeight hides the field; the popup is 200 px narrower than the screen and
	 * half its height less 50, so 1920 px high gives 910.
	 */
	public void showPopWindowHorizoonatalAttribute2() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		int screenHeight = CommonUtils.getScreenHeight(activity);
		popupWindow = new PopupWindow(view,
				screenWidth - 200, screenHeight/2-50);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * Centered popup inset 150 px in width and 350 px in height from the screen size, on a
	 * transparent background.
	 */
	public void showPriacyPolicyPopWindow() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		int screenHeight = CommonUtils.getScreenHeight(activity);
		popupWindow = new PopupWindow(view,
				screenWidth - 150, screenHeight-350);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_djdc);
		popupWindow.showAtLocation(view,Gravity.CENTER, locatin[0], locatin[1]);
		popupWindow.update();

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * Full-width popup two thirds of the screen high, sliding up from the bottom on a white
	 * background.
	 */
	public void showPopWindowBottom() {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		screenHeight = CommonUtils.getScreenHeight(activity);
		popupWindow = new PopupWindow(view,
				screenWidth, screenHeight/3*2);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, locatin[0], locatin[1]);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * Returns this for chaining; this method leaves alpha unchanged, so the reset on dismiss has
	 * nothing to undo.
	 */
	public PopWindows showPopWindowToViewBottom(View mView) {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		popupWindow = new PopupWindow(view,
				screenWidth, LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
		popupWindow.setOutsideTouchable(true);
		// An empty BitmapDrawable serves as the background so outside touches can dismiss the
		// popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		// The popup is placed relative to mView, lifted 116 dp from the bottom after conversion to
		// pixels.
		popupWindow.showAtLocation(mView, Gravity.BOTTOM, locatin[0],  CommonUtils.dip2px(activity, 116.0f));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
		return this;
	}

	/**
	 * Full-width popup whose height in pixels comes from the caller.
	 */
	public void showPopWindowBottom(int Height) {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		popupWindow = new PopupWindow(view,
				screenWidth, Height);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// ADJUST_NOTHING keeps the popup where it is when the soft keyboard opens.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		params.alpha = 0.6f;
		locatin = new int[2];
		activity.getWindow().setAttributes(params);
		view.getLocationInWindow(locatin);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, locatin[0], locatin[1]);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * The parameter hides the field: this.view is the popup content and the parameter is the
	 * anchor it drops below.
	 */
	public void showRightTopPopWindow(View view) {

		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		screenHeight = CommonUtils.getScreenHeight(activity);
		// Integer division truncates first: a 1080 x 1920 screen gives 1080/32 = 33, so 33*13 =
		// 429 px wide and 1920/100*26 = 494 px high.
		popupWindow = new PopupWindow(this.view, screenWidth / 32 * 13,
				screenHeight / 100 * 26);
		popupWindow.setFocusable(true);
		// 设置可以触摸弹出框以外的区域
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		// The x offset is 33*19-20 = 607 px on that screen, putting the popup near the right edge;
		// dimming is applied only after it is shown.
		popupWindow.showAsDropDown(view, screenWidth / 32 * 19 - 20, 0);
		locatin = new int[2];
		params.alpha = 0.6f;
		activity.getWindow().setAttributes(params);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
	}

	/**
	 * Shows the content above the given anchor view and returns this for chaining; the dimming
	 * here is lighter, at 0.7.
	 */
	public PopWindows showViewTopPopWindow(View view) {
		params = activity.getWindow().getAttributes();
		screenWidth = CommonUtils.getScreenWidth(activity);
		screenHeight = CommonUtils.getScreenHeight(activity);
		popupWindow = new PopupWindow(this.view,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		// 设置可以触摸弹出框以外的区域
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		// x is the anchor's measured width less 40 percent of its width; y is the anchor's top on
		// screen less 3.3 times its height, so an anchor 100 px high at y 1500 puts the popup at y
		// 1170.
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				view.getMeasuredWidth()-(int)(view.getWidth()/2.5),
				loc[1] - (int) (view.getMeasuredHeight() * 3.3));

		locatin = new int[2];
		params.alpha = 0.7f;
		activity.getWindow().setAttributes(params);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				cleanPopAlpha();
			}
		});
		return this;
	}

	/**
	 * Called both directly and from each dismiss listener; it needs popupWindow and params, which
	 * only a show method sets.
	 */
	public void cleanPopAlpha() {
		popupWindow.dismiss();
		params.alpha = 1f;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * Valid only after a show method has created popupWindow.
	 */
	public boolean isShowing() {
		return popupWindow.isShowing();
	}
}
