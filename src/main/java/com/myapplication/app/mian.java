/*
 * Runs the VPN check, then on a background thread appends the id stored in @ddm.txt to the forum
 * thread address and fetches that page. On a null reply it shows 网络错误 and stops. Otherwise it
 * copies the text between each 【】 marker pair into sss.qq, sss.qun and sss.bq and opens 主页.iyu.
 */
package com.myapplication.app;

import com.iapp.app.Aid_YuCodeX;

public class mian{

	public void loadingForumThread(Aid_YuCodeX p){
		p.function("   vpn.detectVpnConnection()");
		p.t("()\n" + 
		"{\n" + 
		"fr(\"@ddm.txt\",lj)\n" + 
		"s lt=\"https://forum.example/forum.php?mod=viewthread&tid=\"\n" + 
		"ss(lt+lj,hs)\n" + 
		"ufnsui()\n" + 
		"{\n" + 
		"t()\n" + 
		"{\n" + 
		"hs(hs,fh)\n" + 
		"f(fh==null)\n" + 
		"{\n" + 
		"tw(\"网络错误\")\n" + 
		"end()\n" + 
		"}\n" + 
		"else\n" + 
		"{\n" + 
		"sj(fh,\"客服QQ【\",\"】客服QQ\",sss.qq)\n" + 
		"sj(fh,\"群号【\",\"】群号\",sss.qun)\n" + 
		"sj(fh,\"版权【\",\"】版权\",sss.bq)\n" + 
		"uigo(\"主页.iyu\")\n" + 
		"end()\n" + 
		"}\n" + 
		"}\n" + 
		"}\n" + 
		"}");
	}
	
}
