package com.lorretec.eweixin.commonUI.was;

/**
 * 子进程应用窗口的第1个槽位，在清单中运行于进程":app1"
 */
public class App1Activity extends AppActivity {
}
