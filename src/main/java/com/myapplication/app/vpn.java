/*
 * Walks every network interface and sets isVpn when one is up, has at least one address and is
 * named tun0 or ppp0. When isVpn is set it logs, shows 网络错误 自动退出软件 and ends; otherwise it only
 * logs.
 */
package com.myapplication.app;

import com.iapp.app.Aid_YuCodeX;

public class vpn{

	public void detectVpnConnection(Aid_YuCodeX p){
		p.dims("  isVpn = false", 0);//设置默认没有开VPN
        p.java("(nis,null,\"java.net.NetworkInterface.getNetworkInterfaces\")");//获得 NetworkInterface 对象的集合
        // getNetworkInterfaces can return null, and then the loop is skipped and isVpn stays
        // false.
        if(p.is(p.f("(nis != null)\n" + 
		"{\n" + 
		"java(list,null,\"java.util.Collections.list\",\"java.util.Enumeration\",nis)\n" + 
		"for(ni;list)\n" + 
		"{\n" + 
		"java(up,ni,\"java.net.NetworkInterface.isUp\")\n" + 
		"java(ia,ni,\"java.net.NetworkInterface.getInterfaceAddresses\")\n" + 
		"java(size,ia,\"java.util.List.size\")\n" + 
		"f(up && size != 0)\n" + 
		"{\n" + 
		"java(name,ni,\"java.net.NetworkInterface.getName\")\n" + 
		"f(name == \"tun0\" || name == \"ppp0\")\n" + 
		"{\n" + 
		"s isVpn = true\n" + 
		"break\n" + 
		"}\n" + 
		"}\n" + 
		"}\n" + 
		"}"))){
			return;
		}
		if(p.is(p.f("(isVpn==true)\n{\nsyso(\"有抓包\")\ntw(\"网络错误 自动退出软件\")\nend()\nendcode\n}\nelse\n{\nsyso(\"没有抓包\")\n}"))){
			return;
		}
	}
	
}
