/*
 * Drives a text-over-image editor in which three seek bars move and resize the text view 19. Two
 * save handlers draw a view into a bitmap, store it under a random name, pass it to the gallery
 * update and show a styled dialog with share and close buttons. The two handlers differ only in
 * the view they capture, 17 or 38. They share the script variables 宽, 高, g, gg, kg and the dialog
 * objects.
 */
package com.myapplication.app;

import com.iapp.app.Aid_YuCodeX;

public class u6d1bu6d1bu6d1b{

	public void afterTextChanged(Aid_YuCodeX p){
		// Runs on each edit and passes the "text" of 23 through nr to 19, so the overlay follows
		// the input.
		p.ug("(23,\"text\",nr)");
		p.us("(19,\"text\",nr)");
	}
	public void clickShareImage(Aid_YuCodeX p){
		p.gvs("(17,控件)");
		p.java("(宽,控件,\"android.view.View.getWidth\")"); 
		p.java("(高,控件,\"android.view.View.getHeight\")");
		p.javags("(config,null,\"android.graphics.Bitmap$Config\",\"ARGB_8888\")");
		// Bitmap.createBitmap rejects a width or height of 0, so view 17 must already be laid out.
		// The null check below covers only a null result.
		p.java( "(sss.图片,null,\"android.graphics.Bitmap.createBitmap\",\"int\",宽,\"int\",高,\"android.graphics.Bitmap$Config\",config)");
		if(p.is(p.f("(sss.图片 == null)\n{\ntw(\"似乎出现问题了\")\nendcode\n}"))){
			return;
		}
		p.javanew("(画板,\"android.graphics.Canvas\",\"android.graphics.Bitmap\",sss.图片)");
		// View.draw paints the view onto the canvas backed by sss.图片, so the bitmap holds what the
		// view shows at the size measured above.
		p.java("(null,控件,\"android.view.View.draw\",\"android.graphics.Canvas\",画板)");
		// g names the file, so g=4821 gives %4821.png, and kg its full path. The range
		// holds at most 99999 names, so two saves can draw the same one.
		p.sran("(1, 99999, g)");
		p.ss("(\"%\"+g+\".png\",gg)");
		p.bfs("(sss.图片, 1,gg)");
		p.tw("(\"保存成功\")");
		// The share callback sends kg as its stream extra, so kg has to be rebuilt as a file path
		// here, before the dialog appears.
		p.java("(kg,null,\"android.os.Environment.getExternalStorageDirectory\")");
		p.ss("(kg+\"/\"+g+\".png\",kg)");
		p.tot( "(st_vW,sss.图片)");
		p.bfs( "(sss.图片,gg)");
		// Hands gg to 图库.更新 so the saved copy is picked up by the gallery.
		p.call( "(null,\"mjava\",\"图库.更新\",gg)");
        p.cls("(\"android.support.v7.app.AlertDialog$Builder\", 弹窗类)");///加载类
        p.javanew("(弹窗对象, 弹窗类, \"android.content.Context\", activity)");
        p.cls("(\"android.text.Html\", 文本类)");//加载类
        p.dims("  title=\"提示\"", 0);
        p.dims("  color=\"#E91E63\"", 0);
        p.ss("(\"<font color='\"+color+\"'>\"+title+\"</font>\",title2)");
        // Html.fromHtml turns the <font color='#E91E63'>提示</font> markup into styled text, which
        // is why setTitle takes a CharSequence.
        p.javax("(标题, null, 文本类, \"fromHtml\", \"String\", title2)");//执行改变文本颜色
        p.javax("(null, 弹窗对象, 弹窗类, \"setTitle\", \"CharSequence\", 标题)");//弹窗标题
        p.javax("(消息, null, 文本类, \"fromHtml\", \"String\", \"生成成功!文件已经保存在根目录下文件下可按照生成时间寻找哦！\")");
        p.javax("(null, 弹窗对象, 弹窗类, \"setMessage\", \"CharSequence\", 消息)");//弹窗内容
        // Passing true lets a tap outside the dialog or the back key dismiss it.
        p.javax("(null, 弹窗对象, 弹窗类, \"setCancelable\",\"boolean\",\"true\")");//false点击空白和封底是否关闭弹窗
        p.cls("(\"android.content.DialogInterface$OnClickListener\", 事件类)");///加载类
        // The callback sends the file at kg with type image/jpeg to the fixed activity of the
        // package named here, through a chooser titled 分享图片.
        p.javacb("(中间按钮, 事件类)\n{\nsit(a, \"action\", \"android.intent.action.SEND\")\n" + //发送到QQ
"sit(a, \"type\", \"image/jpeg\")\n" + 
"sit(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")\n" + 
"sit(a, \"extra\", \"android.intent.extra.STREAM\",kg)\n" + 
"uit(a, \"chooser\", \"分享图片\")\n}");
  // The share action is registered as the negative button. The getButton ids below follow
  // AlertDialog's constants: -3 is neutral, -2 negative and -1 positive.
  p.javax("(null, 弹窗对象, 弹窗类, \"setNegativeButton\", \"CharSequence\", \"分享表情包\", 事件类, 中间按钮)"); //按钮文字  按钮事件
        p.javacb("(右边按钮, 事件类)\n{\nendutw()\n}");
        p.javax("(null, 弹窗对象, 弹窗类, \"setPositiveButton\", \"CharSequence\", \"关闭\", 事件类, 右边按钮)");
        p.javax("(弹窗, 弹窗对象, 弹窗类, \"show\")");//显示弹窗
        p.cls("(\"android.support.v7.app.AlertDialog\", 弹窗子类)");///加载类
        // These lookups come after show(), because getButton has no buttons to return before the
        // dialog is created. 中间按钮 and 右边按钮 now hold Button views, while the listeners set earlier
        // stay attached.
        p.javax("(左边按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -3)");
p.javax("(中间按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -2)");
p.javax("(右边按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -1)");
        // All three buttons take the title colour #E91E63.
        p.us("(左边按钮, \"textcolor\", color)");
p.us("(中间按钮, \"textcolor\", color)");
p.us("(右边按钮, \"textcolor\", color)");//改变按钮文字颜色
	}
	/**
	 * Repeats clickShareImage step for step but captures view 38 instead of 17, so edits to one
	 * belong in the other as well.
	 */
	public void clickSaveImageCopy(Aid_YuCodeX p){
		p.gvs("(38,控件)");
		p.java("(宽,控件,\"android.view.View.getWidth\")"); 
		p.java("(高,控件,\"android.view.View.getHeight\")");
		p.javags("(config,null,\"android.graphics.Bitmap$Config\",\"ARGB_8888\")");
		p.java( "(sss.图片,null,\"android.graphics.Bitmap.createBitmap\",\"int\",宽,\"int\",高,\"android.graphics.Bitmap$Config\",config)");
		if(p.is(p.f("(sss.图片 == null)\n{\ntw(\"似乎出现问题了\")\nendcode\n}"))){
			return;
		}
		p.javanew("(画板,\"android.graphics.Canvas\",\"android.graphics.Bitmap\",sss.图片)");
		p.java("(null,控件,\"android.view.View.draw\",\"android.graphics.Canvas\",画板)");
		p.sran("(1, 99999, g)");
		p.ss("(\"%\"+g+\".png\",gg)");//得到全局路径
		p.bfs("(sss.图片, 1,gg)");
		p.tw("(\"保存成功\")");
		p.java("(kg,null,\"android.os.Environment.getExternalStorageDirectory\")");
		p.ss("(kg+\"/\"+g+\".png\",kg)");//根目录下路径
		p.tot( "(st_vW,sss.图片)");
		p.bfs( "(sss.图片,gg)");//保存全局图片
		p.call( "(null,\"mjava\",\"图库.更新\",gg)");//更新图库 到目录下
        p.cls("(\"android.support.v7.app.AlertDialog$Builder\", 弹窗类)");///加载类
        p.javanew("(弹窗对象, 弹窗类, \"android.content.Context\", activity)");
        p.cls("(\"android.text.Html\", 文本类)");//加载类
        p.dims("  title=\"提示\"", 0);
        p.dims("  color=\"#E91E63\"", 0);
        p.ss("(\"<font color='\"+color+\"'>\"+title+\"</font>\",title2)");
        p.javax("(标题, null, 文本类, \"fromHtml\", \"String\", title2)");//执行改变文本颜色
        p.javax("(null, 弹窗对象, 弹窗类, \"setTitle\", \"CharSequence\", 标题)");//弹窗标题
        p.javax("(消息, null, 文本类, \"fromHtml\", \"String\", \"生成成功!文件已经保存在根目录下文件下可按照生成时间寻找哦！\")");
        p.javax("(null, 弹窗对象, 弹窗类, \"setMessage\", \"CharSequence\", 消息)");//弹窗内容
        p.javax("(null, 弹窗对象, 弹窗类, \"setCancelable\",\"boolean\",\"true\")");//false点击空白和封底是否关闭弹窗
        p.cls("(\"android.content.DialogInterface$OnClickListener\", 事件类)");///加载类
        p.javacb("(中间按钮, 事件类)\n{\nsit(a, \"action\", \"android.intent.action.SEND\")\n" + //发送到QQ
"sit(a, \"type\", \"image/jpeg\")\n" + 
"sit(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")\n" + 
"sit(a, \"extra\", \"android.intent.extra.STREAM\",kg)\n" + 
"uit(a, \"chooser\", \"分享图片\")\n}");
  p.javax("(null, 弹窗对象, 弹窗类, \"setNegativeButton\", \"CharSequence\", \"分享表情包\", 事件类, 中间按钮)"); //按钮文字  按钮事件
        p.javacb("(右边按钮, 事件类)\n{\nendutw()\n}");
        p.javax("(null, 弹窗对象, 弹窗类, \"setPositiveButton\", \"CharSequence\", \"关闭\", 事件类, 右边按钮)");
        p.javax("(弹窗, 弹窗对象, 弹窗类, \"show\")");//显示弹窗
        p.cls("(\"android.support.v7.app.AlertDialog\", 弹窗子类)");///加载类
        p.javax("(左边按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -3)");
p.javax("(中间按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -2)");
p.javax("(右边按钮, 弹窗, 弹窗子类, \"getButton\", \"int\", -1)");
        p.us("(左边按钮, \"textcolor\", color)");
p.us("(中间按钮, \"textcolor\", color)");
p.us("(右边按钮, \"textcolor\", color)");//改变按钮文字颜色
	}
	public void loadingSeekBars(Aid_YuCodeX p){
		p.uycl("(\"#37474F\",true)");
		p.ug("(19, \"x\", c)");
		p.syso("(c)");
		p.ug("(19,\"y\",cc)");
		p.syso("(cc)");
		p.us("(19,\"layout_marginleft\",\"141\")");
		p.us("(19,\"layout_margintop\",\"112\")");
		// The bar values 141 and 112 equal the margins just set on 19, so the bars start at the
		// text's position; 15 seeds the text-size bar.
		p.us("(21,\"progress\",\"141\")");
		p.us("(22,\"progress\",\"112\")");
		p.us("(27,\"progress\",\"15\")");
		p.ngde("(5,100,\"#455A64\",\"#ffffffff\",j)");//背景渐变
        p.us("(11,\"background\",j)");//背景渐变
        p.ngde("(5,100,\"#455A64\",\"#ffffffff\",jjj)");//背景渐变 底部色
        p.us("(42,\"background\",jjj)");
		p.utb("(53)");
	}
	public void onProgressChangedTextSize(Aid_YuCodeX p){
		// Each bar handler reads its bar's progress into ss and applies it to 19: bar 27 sets text
		// size, 21 the left margin and 22 the top margin. For example, progress 141 on bar 21
		// gives a left margin of 141.
		p.ug("(27,\"progress\",ss)");
		p.syso("(ss)");
		p.us("(19,\"textsize\",ss)");
	}
	public void onProgressChangedMarginLeft(Aid_YuCodeX p){
		p.ug("(21,\"progress\",ss)");
		p.syso("(ss)");
		p.us("(19,\"layout_marginleft\",ss)");
	}
	public void onProgressChangedMarginTop(Aid_YuCodeX p){
		p.ug("(22,\"progress\",ss)");
		p.syso("(ss)");
		p.us("(19,\"layout_margintop\",ss)");
	}
	
}
