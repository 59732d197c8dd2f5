/*
 * Sends user actions to Umeng analytics through MobclickAgent, grouped into three nested classes
 * whose EVENT_NAME becomes the event id while each public method supplies a fixed label. Every
 * public method goes through its class's private onEvent, which passes the context, id and label
 * straight to MobclickAgent.onEvent.
 */
package com.nordetix.launcher.theme.base.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventUtils {

	/**
	 * Apply events carry only the InstallLauncher and ActiveLauncher labels.
	 */
	public static class Apply{
		private static final String EVENT_NAME="Apply";
		private static void onEvent(Context context,String labelName){
			MobclickAgent.onEvent(context, EVENT_NAME, labelName);
		}
		public static void installLauncher(Context context){
			onEvent(context, "InstallLauncher");
		}
		
		public static void activeLauncher(Context context){
			onEvent(context, "ActiveLauncher");
		}
	}
	
	public static class Font_{
		private static final String EVENT_NAME="Font_";
		private static void onEvent(Context context,String labelName){
			MobclickAgent.onEvent(context, EVENT_NAME, labelName);
		}
		public static void setFont(Context context){
			onEvent(context, "SetFont");
		}
		
		
		public static void themeRecommendClick(Context context){
			onEvent(context, "ThemeRecommendClick");
		}
		
		public static void fontRecommendClick(Context context){
			onEvent(context, "FontRecommendClick");
		}
		
		public static void noLauncherDialogDisplay(Context context){
			onEvent(context, "NoLauncherDialogDisplay");
		}
		
		public static void noLauncherDialog(Context context){
			onEvent(context, "NoLauncherDialog");
		}
	}
	
	/**
	 * Apart from SetTheme, this class sends the same four labels as Font_, so reports tell the two
	 * apart only by EVENT_NAME.
	 */
	public static class Theme_{
		private static final String EVENT_NAME="Theme_";
		private static void onEvent(Context context,String labelName){
			MobclickAgent.onEvent(context, EVENT_NAME, labelName);
		}
		public static void setTheme(Context context){
			onEvent(context, "SetTheme");
		}
		
		public static void themeRecommendClick(Context context){
			onEvent(context, "ThemeRecommendClick");
		}
		public static void fontRecommendClick(Context context){
			onEvent(context, "FontRecommendClick");
		}
		
		public static void noLauncherDialogDisplay(Context context){
			onEvent(context, "NoLauncherDialogDisplay");
		}
		public static void noLauncherDialog(Context context){
			onEvent(context, "NoLauncherDialog");
		}
		
	}
}
