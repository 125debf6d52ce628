/*
 * Closes the dialog directly when sss.bq is 关. Otherwise it first opens a chooser for the group in
 * sss.qun and then closes the dialog.
 */
package com.myapplication.app;

import com.iapp.app.Aid_YuCodeX;

public class u6559u7a0b{

	public void clickJoinOfficialGroup(Aid_YuCodeX p){
		if(p.is(p.f("(sss.bq==\"关\")\n" + 
		"{\n" + 
		"endutw()\n" + 
		"}\n" + 
		"else\n" + 
		"{\n" + 
		"ss(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.qun+\"&card_type=group&source=qrcode\",joinqq)\n" + 
		"sit(a,\"action\", \"android.intent.action.VIEW\")\n" + 
		"sit(a,\"data\",joinqq)\n" + 
		"uit(a, \"chooser\", \"加入官方群\")\n" + 
		"endutw()\n" + 
		"}"))){
			return;
		}
	}
	
}
