package com.lorretec.common.task;

public abstract class DaemonTask {
	public abstract void execute();
}
