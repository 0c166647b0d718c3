package com.torvira.baarnet.ui.driverSearch.activity;


// 멤버가 없는 빈 클래스.
public final class DriverSearchActivityHolder {
}
