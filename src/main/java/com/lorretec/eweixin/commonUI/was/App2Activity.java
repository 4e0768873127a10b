package com.lorretec.eweixin.commonUI.was;

/**
 * 子进程应用窗口的第2个槽位，在清单中运行于进程":app2"
 */
public class App2Activity extends AppActivity {
}
