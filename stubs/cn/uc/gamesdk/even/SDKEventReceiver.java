// Stand-in for the UC game SDK: the class an event receiver subclasses.
package cn.uc.gamesdk.even;

public class SDKEventReceiver {
}
