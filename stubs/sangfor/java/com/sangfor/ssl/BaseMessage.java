// Stand-in for the Sangfor SSL VPN SDK's message of a further login step (com.sangfor.ssl.BaseMessage).
package com.sangfor.ssl;

public class BaseMessage {
}
