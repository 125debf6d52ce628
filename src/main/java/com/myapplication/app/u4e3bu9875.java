/*
 * Handles a page whose banner in view 4 holds four items. It opens chooser links to the contact
 * number in sss.qq and the group in sss.qun, and shows a tutorial dialog. It also keeps indicator
 * images in step with the banner page and runs the VPN check on load, scroll and select.
 */
package com.myapplication.app;

import com.iapp.app.Aid_YuCodeX;

public class u4e3bu9875{

	public void clickAddFriend(Aid_YuCodeX p){
		// The number in sss.qq is appended to this address, so the chooser opens that contact's
		// card.
		p.dims("  url = \"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"", 0);
		p.ss("(url+sss.qq,url)");
		p.sit("(a, \"action\", \"android.intent.action.VIEW\")");
		p.sit("(a, \"data\", url)");
		p.uit("(a, \"chooser\", \"跳转到加好友\")");
	}
	public void clickOpenPage(Aid_YuCodeX p){
		p.uigo("(\"洛洛洛.iyu\")");
	}
	public void clickJoinGroup(Aid_YuCodeX p){
		p.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.qun+\"&card_type=group&source=qrcode\",joinqq)");
		p.sit("(a,\"action\", \"android.intent.action.VIEW\")");
		p.sit("(a,\"data\",joinqq)");
		p.uit("(a, \"chooser\", \"选择QQ\")");
	}
	public void clickShowTutorialDialog(Aid_YuCodeX p){
		p.utw("(null,\"\",\"教程.iyu\", true, v)\n" + 
		"{\n" + 
		"syso(\"点击了确定\")\n" + 
		"}");
	}
	public void onBackKeyDown(Aid_YuCodeX p){
		// Only key code 4, which is Android's back key, takes this branch; any other key does
		// nothing here.
		if(p.is(p.f("(st_kC==4)\n{\nsran(0,11,sran)\nend()\nlan(sran)\nendcode\n}\nelse\n{\n}"))){
			return;
		}
	}
	public void loadingBanner(Aid_YuCodeX p){
		p.uycl("(\"#ffffff\",false)");
		p.addv("(4,\"a.iyu|b.iyu|c.iyu|d.iyu\",a)");
		p.ngde("(15,\"#80fefefe\",f)");
		p.us("(15,\"background\",f)");
		p.utw("(null,\"\",\"教程.iyu\", true, v)\n" + 
		"{\n" + 
		"syso(\"点击了确定\")\n" + 
		"}");
		// Every 3000 ms the banner steps to item 1, then 2, then 3, then back to 0. 完 is set from
		// Activity.isDestroyed only after a full 12-second round, so the loop can run up to one
		// more round after the page is destroyed.
		p.t("()\n" + 
		"{\n" + 
		"w(完!=true)\n" + 
		"{\n" + 
		"stop(3000)\n" + 
		"ufnsui()\n" + 
		"{\n" + 
		"us(4,\"currentitem\",1)\n" + 
		"}\n" + 
		"stop(3000)\n" + 
		"ufnsui()\n" + 
		"{\n" + 
		"us(4,\"currentitem\",2)\n" + 
		"}\n" + 
		"stop(3000)\n" + 
		"ufnsui()\n" + 
		"{\n" + 
		"us(4,\"currentitem\",3)\n" + 
		"}\n" + 
		"stop(3000)\n" + 
		"ufnsui()\n" + 
		"{\n" + 
		"us(4,\"currentitem\",0)\n" + 
		"}\n" + 
		"java(完,activity,\"android.app.Activity.isDestroyed\")\n" + 
		"}\n" + 
		"}");
	}
	public void loadingComplete(Aid_YuCodeX p){
		p.function("   vpn.detectVpnConnection()");
		// View 15 gets the translucent fill set above and becomes visible only when sss.bq equals
		// 开, a value filled from the forum page.
		if(p.is(p.f("(sss.bq==\"开\")\n{\nus(15,\"visibility\",\"visible\")\n}\nelse\n{\n}"))){
			return;
		}
	}
	public void onPageScrolled(Aid_YuCodeX p){
		p.function("   vpn.detectVpnConnection()");
	}
	public void onPageSelected(Aid_YuCodeX p){
		p.function("   vpn.detectVpnConnection()");
		// Each branch sets @1.png on the indicator for the selected page and @2.png on the other
		// three. Page 0 marks view 7, page 1 marks 9, page 2 marks 11 and page 3 marks 13.
		if(p.is(p.f("(st_pN==1)\n{\nus(7,\"src\",\"@2.png\")\nus(9,\"src\",\"@1.png\")\nus(11,\"src\",\"@2.png\")\nus(13,\"src\",\"@2.png\")\n}"))){
			return;
		}
		if(p.is(p.f("(st_pN==2)\n{\nus(7,\"src\",\"@2.png\")\nus(9,\"src\",\"@2.png\")\nus(11,\"src\",\"@1.png\")\nus(13,\"src\",\"@2.png\")\n}"))){
			return;
		}
		if(p.is(p.f("(st_pN==3)\n{\nus(7,\"src\",\"@2.png\")\nus(9,\"src\",\"@2.png\")\nus(11,\"src\",\"@2.png\")\nus(13,\"src\",\"@1.png\")\n}"))){
			return;
		}
		if(p.is(p.f("(st_pN==0)\n{\nus(7,\"src\",\"@1.png\")\nus(9,\"src\",\"@2.png\")\nus(11,\"src\",\"@2.png\")\nus(13,\"src\",\"@2.png\")\n}"))){
			return;
		}
	}
	
}
