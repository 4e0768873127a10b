/*
 * Holds the state of one file transfer task as a mutable bean: where to download from or upload
 * to, with an optional cookie, where to save, the size and finished part, when it was added, its
 * priority, the last user action and the execution result. Fields are reached only through plain
 * getters and setters, with no checks or derived values.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

public class FileTaskInfo implements ITaskInfo
{
	public static enum TranferUserAction   //user 动作
	{
		START,PAUSE,STOP;
	}
	public static enum ExecuteTaskType {   //任务优先级
		IMMIDIATE,
		STANDARD,
		IMPORTANT;		
	}
	public static enum TaskExecResult
	{    
	    UNSTART,
		EXECUTTING,     //正在执行，下载或上传。
		PAUSED ,
		FAILED,
		FINISH          //完成
	}
	
	private String taskId;
	private ExecuteTaskType execute_TaskType;
    private String appId;
    private String url;
    private String save_path;
    
    private int taskType;
    
    private String resourceId;
    private String cookie;
    /**
     * Both size and finish_part are int, so neither can exceed Integer.MAX_VALUE.
     */
    private int size;
    private int finish_part;
    private int server_endflag;
    private long add_time; //添加时间
    private TranferUserAction user_action;//（动作） 启动，暂停，停止
    /**
     * Null until setTaskResult is called, as neither constructor sets it.
     */
    private TaskExecResult task_resulte;
    /**
     * Leaves every field at its Java default (null, 0 or 0L), so callers fill the task field by
     * field through the setters.
     */
    public FileTaskInfo()
    {
    	
    }
    /**
     * Fills identity, location, size, progress, add time and user action; priority, cookie, server
     * end flag and result stay unset and need their own setters.
     */
    public FileTaskInfo(String taskId, String appId, String url,
			String save_path,int taskType,String resourceId, int size, int finish_part,
			long add_time,TranferUserAction act ) {
		super();
		this.taskId = taskId;
		this.appId = appId;
		this.url = url;
		this.save_path = save_path;
		this.taskType = taskType;
		this.resourceId = resourceId;
		this.size = size;
		this.finish_part = finish_part;
		this.add_time = add_time;
		this.user_action =act;	
	}
    public int getServer_endflag() {
		return server_endflag;
	}
	public void setServer_endflag(int server_endflag) {
		this.server_endflag = server_endflag;
	}
    public int getTaskType() {
		return taskType;
	}
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	} 
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getSave_path() {
		return save_path;
	}
	public void setSave_path(String save_path) {
		this.save_path = save_path;
	}
	//资源ID
	public String getResourceId() {
		return resourceId;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getFinish_part() {
		return finish_part;
	}
	public void setFinish_part(int finish_part) {
		this.finish_part = finish_part;
	}
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	public TranferUserAction getUser_action() {
		return user_action;
	}
	public void setUser_action(TranferUserAction user_action) {
		this.user_action = user_action;
	}
	public TaskExecResult getTaskResult() {
		return task_resulte;
	}
	public void setTaskResult(TaskExecResult result) {
		this.task_resulte = result;
	}
	/**
	 * Returns the ExecuteTaskType priority held in execute_TaskType, not the int taskType read by
	 * getTaskType.
	 */
	public ExecuteTaskType getFileTaskType() {
		return execute_TaskType;
	}
	public void setFileTaskType(ExecuteTaskType type) {
		this.execute_TaskType = type;
	}
	public String getCookie() {
		return cookie;
	}
	public void setCookie(String cookie) {
		this.cookie = cookie;
	}
	

	
}
