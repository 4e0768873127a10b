package com.lorretec.eweixin.commonUI.was;

/**
 * 子进程应用窗口的第0个槽位，在清单中运行于进程":app0"
 */
public class App0Activity extends AppActivity {
}
