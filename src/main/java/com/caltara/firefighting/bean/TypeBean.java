/*
 * Holds a bigType/smailType pair with a number and a sanYiContacter string: the same three int
 * fields as OperateBean.DispatchMsgBean, but without @JSONField bindings.
 */
package com.caltara.firefighting.bean;

public class TypeBean {

   /**
    * All three ints are 0 until set, so a fresh instance prints TypeBean{bigType=0, smailType=0,
    * number=0}.
    */
   private int bigType;
   private int smailType;
   private int number;
   private String sanYiContacter;


    public String getSanYiContacter() {
        return sanYiContacter;
    }

    public void setSanYiContacter(String sanYiContacter) {
        this.sanYiContacter = sanYiContacter;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public int getSmailType() {
        return smailType;
    }

    public void setSmailType(int smailType) {
        this.smailType = smailType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Leaves sanYiContacter out of the printed text.
        return "TypeBean{" +
                "bigType=" + bigType +
                ", smailType=" + smailType +
                ", number=" + number +
                '}';
    }
}
