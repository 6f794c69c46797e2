/*
 * Holds one snapshot of equipment readings (engine, pump, hydraulic, outrigger, boom, platform,
 * wind, water and position) as text. Each field carries a fastjson JSONField key spelled exactly
 * like the field, so each JSON key maps onto the field of the same name. Each setter stores its
 * argument unchanged. Each getter returns the stored text, or the string "0" when
 * StringUtil.isEmpty reports the field empty. toString reads the fields directly rather than
 * through the getters, so it shows what was actually stored, blanks included.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.caltara.base.utils.StringUtil;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every reading null
 * except waterLevel, which starts as an empty string; nothing in the class synchronizes access to
 * the fields.
 */
public class DevInfoBean {
    //工作时间
    @JSONField(name = "workTime")
    private String workTime;
    //系统电压
    @JSONField(name = "sysVoltAge")
    private String sysVoltAge;
    //主系统压力
    @JSONField(name = "mainSysPressure")
    private String mainSysPressure;
    //蓄电池电压
    @JSONField(name = "vbatt")
    private String vbatt;
    //DTO电磁阀电流
    @JSONField(name = "dtoProportionalValveCurrent")
    private String dtoProportionalValveCurrent;
    //水流量
    @JSONField(name = "waterFlow")
    private String waterFlow;
    //泵转速
    @JSONField(name = "pumpSpeed")
    private String pumpSpeed;
    //泵入口压力
    @JSONField(name = "pumpInletPressure")
    private String pumpInletPressure;
    //泵出口压力
    @JSONField(name = "pumpOutletPressure")
    private String pumpOutletPressure;
    //实际流量
    @JSONField(name = "actualFlow")
    private String actualFlow;
    //发动机转速
    @JSONField(name = "engineSpeed")
    private String engineSpeed;
    //发动机冷却液温度
    @JSONField(name = "engineCoolantTemperature")
    private String engineCoolantTemperature;
    //发动机机油温度
    @JSONField(name = "engineOilTemperature")
    private String engineOilTemperature;
    //液压系统压力
    @JSONField(name = "hydraulicSysPressure")
    private String hydraulicSysPressure;
    //液压油温度
    @JSONField(name = "hydraulicOilTemperature")
    private String hydraulicOilTemperature;
    //变速壳体油温
    @JSONField(name = "oilTemperatureOfGearbox")
    private String oilTemperatureOfGearbox;
    //左前腿位移
    @JSONField(name = "leftAnteriorLegDisplacement")
    private String leftAnteriorLegDisplacement;
    //右前腿位移
    @JSONField(name = "rightAnteriorLegDisplacement")
    private String rightAnteriorLegDisplacement;
    //左后腿位移
    @JSONField(name = "leftBackLegAngle")
    private String leftBackLegAngle;
    //右后腿位移
    @JSONField(name = "rightBackLegAngle")
    private String rightBackLegAngle;
    //旋转角
    @JSONField(name = "boomRotationAngle")
    private String boomRotationAngle;
    //臂架端高度
    @JSONField(name = "boomEndHeight")
    private String boomEndHeight;
    //臂架端幅度
    @JSONField(name = "boomEndAmplitude")
    private String boomEndAmplitude;
    //臂架端最远幅度
    @JSONField(name = "boomLongestDistance")
    private String boomLongestDistance;
    //跨距
    @JSONField(name = "span")
    private String span;
    //平台高度
    @JSONField(name = "plantformHeight")
    private String plantformHeight;
    //平台俯仰角
    @JSONField(name = "plantformPitchingAngle")
    private String plantformPitchingAngle;
    //平台旋转角
    @JSONField(name = "plantformRotationAngle")
    private String plantformRotationAngle;
    //平台荷重
    @JSONField(name = "plantformWeight")
    private String plantformWeight;
    //风速
    @JSONField(name = "windSpeed")
    private String windSpeed;
    //第一节臂长
    @JSONField(name = "boomOneLength")
    private String boomOneLength;
    //第二节臂长
    @JSONField(name = "boomTwoLength")
    private String boomTwoLength;
    //第一节臂角度
    @JSONField(name = "boomOneAngle")
    private String boomOneAngle;
    //第二节臂角度
    @JSONField(name = "boomTwoAngle")
    private String boomTwoAngle;
    //第三节臂角度
    @JSONField(name = "boomThreeAngle")
    private String boomThreeAngle;
    //第四节臂角度
    @JSONField(name = "boomFourAngle")
    private String boomFourAngle;
    //第五节臂角度
    @JSONField(name = "boomFiveAngle")
    private String boomFiveAngle;
    //第六节臂角度
    @JSONField(name = "boomSixAngle")
    private String boomSixAngle;
    //连杆角值
    @JSONField(name = "connectingRodAngle")
    private String connectingRodAngle;
    //气泡水平
    @JSONField(name = "bubbleLevel")
    private String bubbleLevel;
    //水位
    @JSONField(name = "waterLevel")
    private String waterLevel = "";
    //经度
    @JSONField(name = "longitude")
    private String longitude;
    //纬度
    @JSONField(name = "latitude")
    private String latitude;
    //Y轴倾角
    @JSONField(name = "yaxisTilt")
    private String yaxisTilt;
    //X轴倾角
    @JSONField(name = "xaxisTilt")
    private String xaxisTilt;


    /**
     * The empty check happens on every read rather than when the value is stored: after
     * setWorkTime("") this returns "0", and after setWorkTime("12.5") it returns "12.5".
     */
    public String getWorkTime() {
        if (StringUtil.isEmpty(workTime))
            return "0";
        return workTime;
    }

    /**
     * Stores the argument as given, with no trimming, parsing or validation; an empty value is
     * only turned into "0" later, when it is read through getWorkTime.
     */
    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * Returns the text without parsing or unit conversion, so "24.1" comes back as "24.1"; only a
     * value that StringUtil.isEmpty rejects is replaced.
     */
    public String getSysVoltAge() {
        if (StringUtil.isEmpty(sysVoltAge))
            return "0";
        return sysVoltAge;
    }

    /**
     * Overwrites any earlier reading; storing an empty string makes getSysVoltAge answer "0"
     * again.
     */
    public void setSysVoltAge(String sysVoltAge) {
        this.sysVoltAge = sysVoltAge;
    }

    /**
     * The fallback is the text "0", so a caller that runs Double.parseDouble on the result gets
     * 0.0 rather than the NumberFormatException an empty string would raise.
     */
    public String getMainSysPressure() {
        if (StringUtil.isEmpty(mainSysPressure))
            return "0";
        return mainSysPressure;
    }

    public void setMainSysPressure(String mainSysPressure) {
        this.mainSysPressure = mainSysPressure;
    }

    /**
     * The JSON key "vbatt" is read straight into this field, so a payload carrying "vbatt":""
     * reads back here as "0".
     */
    public String getVbatt() {
        if (StringUtil.isEmpty(vbatt))
            return "0";
        return vbatt;
    }

    /**
     * The parameter is named value instead of after the field, but the setter still does a plain
     * assignment to vbatt.
     */
    public void setVbatt(String value) {
        this.vbatt = value;
    }

    /**
     * When a payload leaves out this key, the field keeps its default, and this getter answers "0"
     * whenever StringUtil.isEmpty treats that default as empty.
     */
    public String getDtoProportionalValveCurrent() {
        if (StringUtil.isEmpty(dtoProportionalValveCurrent))
            return "0";
        return dtoProportionalValveCurrent;
    }

    public void setDtoProportionalValveCurrent(String dtoProportionalValveCurrent) {
        this.dtoProportionalValveCurrent = dtoProportionalValveCurrent;
    }

    /**
     * waterFlow and actualFlow are separate fields; neither getter derives its value from the
     * other, and each falls back to "0" on its own.
     */
    public String getWaterFlow() {
        if (StringUtil.isEmpty(waterFlow))
            return "0";
        return waterFlow;
    }

    public void setWaterFlow(String waterFlow) {
        this.waterFlow = waterFlow;
    }

    /**
     * For example, a stored "1500" is returned as "1500", and a stored "" is returned as "0".
     */
    public String getPumpSpeed() {
        if (StringUtil.isEmpty(pumpSpeed))
            return "0";
        return pumpSpeed;
    }

    public void setPumpSpeed(String pumpSpeed) {
        this.pumpSpeed = pumpSpeed;
    }

    /**
     * The inlet and outlet getters fall back independently: an empty inlet next to an outlet of
     * "0.8" reads as "0" and "0.8", so a difference computed from them treats the missing side as
     * zero.
     */
    public String getPumpInletPressure() {
        if (StringUtil.isEmpty(pumpInletPressure))
            return "0";
        return pumpInletPressure;
    }

    public void setPumpInletPressure(String pumpInletPressure) {
        this.pumpInletPressure = pumpInletPressure;
    }

    /**
     * Through this getter a caller cannot tell a received "0" from one substituted for an empty
     * reading; the raw value is visible only in toString.
     */
    public String getPumpOutletPressure() {
        if (StringUtil.isEmpty(pumpOutletPressure))
            return "0";
        return pumpOutletPressure;
    }

    public void setPumpOutletPressure(String pumpOutletPressure) {
        this.pumpOutletPressure = pumpOutletPressure;
    }

    /**
     * The same empty-to-"0" rule applies; no rounding or formatting is done, so the received
     * precision is kept.
     */
    public String getActualFlow() {
        if (StringUtil.isEmpty(actualFlow))
            return "0";
        return actualFlow;
    }

    public void setActualFlow(String actualFlow) {
        this.actualFlow = actualFlow;
    }

    /**
     * Reads of this getter never touch the other engine fields; each reading is stored and
     * defaulted on its own.
     */
    public String getEngineSpeed() {
        if (StringUtil.isEmpty(engineSpeed))
            return "0";
        return engineSpeed;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    /**
     * A missing coolant temperature therefore reads as "0", which through this getter looks like a
     * real zero-degree reading.
     */
    public String getEngineCoolantTemperature() {
        if (StringUtil.isEmpty(engineCoolantTemperature))
            return "0";
        return engineCoolantTemperature;
    }

    public void setEngineCoolantTemperature(String engineCoolantTemperature) {
        this.engineCoolantTemperature = engineCoolantTemperature;
    }

    /**
     * Same fallback as the coolant getter; a stored "-5" is returned as "-5", since only emptiness
     * is checked and not the sign or range.
     */
    public String getEngineOilTemperature() {
        if (StringUtil.isEmpty(engineOilTemperature))
            return "0";
        return engineOilTemperature;
    }

    public void setEngineOilTemperature(String engineOilTemperature) {
        this.engineOilTemperature = engineOilTemperature;
    }

    /**
     * Returns the hydraulic system pressure text unchanged, or "0" when it is empty.
     */
    public String getHydraulicSysPressure() {
        if (StringUtil.isEmpty(hydraulicSysPressure))
            return "0";
        return hydraulicSysPressure;
    }

    public void setHydraulicSysPressure(String hydraulicSysPressure) {
        this.hydraulicSysPressure = hydraulicSysPressure;
    }

    /**
     * No range check is done here; whatever text was stored, numeric or not, is returned as is
     * unless it is empty.
     */
    public String getHydraulicOilTemperature() {
        if (StringUtil.isEmpty(hydraulicOilTemperature))
            return "0";
        return hydraulicOilTemperature;
    }

    public void setHydraulicOilTemperature(String hydraulicOilTemperature) {
        this.hydraulicOilTemperature = hydraulicOilTemperature;
    }

    /**
     * The field holds whatever arrived under the JSON key oilTemperatureOfGearbox, falling back to
     * "0" when empty.
     */
    public String getOilTemperatureOfGearbox() {
        if (StringUtil.isEmpty(oilTemperatureOfGearbox))
            return "0";
        return oilTemperatureOfGearbox;
    }

    public void setOilTemperatureOfGearbox(String oilTemperatureOfGearbox) {
        this.oilTemperatureOfGearbox = oilTemperatureOfGearbox;
    }

    /**
     * Each outrigger getter checks only its own field, so one leg can read "0" while the others
     * return stored values.
     */
    public String getLeftAnteriorLegDisplacement() {
        if (StringUtil.isEmpty(leftAnteriorLegDisplacement))
            return "0";
        return leftAnteriorLegDisplacement;
    }

    public void setLeftAnteriorLegDisplacement(String leftAnteriorLegDisplacement) {
        this.leftAnteriorLegDisplacement = leftAnteriorLegDisplacement;
    }

    /**
     * For example, a stored "0.35" is returned unchanged, and a stored "" is returned as "0".
     */
    public String getRightAnteriorLegDisplacement() {
        if (StringUtil.isEmpty(rightAnteriorLegDisplacement))
            return "0";
        return rightAnteriorLegDisplacement;
    }

    public void setRightAnteriorLegDisplacement(String rightAnteriorLegDisplacement) {
        this.rightAnteriorLegDisplacement = rightAnteriorLegDisplacement;
    }

    /**
     * This field holds whatever arrived under the JSON key leftBackLegAngle, and the getter
     * applies the same empty-to-"0" rule.
     */
    public String getLeftBackLegAngle() {
        if (StringUtil.isEmpty(leftBackLegAngle))
            return "0";
        return leftBackLegAngle;
    }

    public void setLeftBackLegAngle(String leftBackLegAngle) {
        this.leftBackLegAngle = leftBackLegAngle;
    }

    /**
     * Like the left-side getter, this returns the text stored from the key rightBackLegAngle, or
     * "0" when it is empty.
     */
    public String getRightBackLegAngle() {
        if (StringUtil.isEmpty(rightBackLegAngle))
            return "0";
        return rightBackLegAngle;
    }

    public void setRightBackLegAngle(String rightBackLegAngle) {
        this.rightBackLegAngle = rightBackLegAngle;
    }

    /**
     * A rotation angle of "0" may be received or substituted; this getter gives no way to tell the
     * two apart.
     */
    public String getBoomRotationAngle() {
        if (StringUtil.isEmpty(boomRotationAngle))
            return "0";
        return boomRotationAngle;
    }

    public void setBoomRotationAngle(String boomRotationAngle) {
        this.boomRotationAngle = boomRotationAngle;
    }

    /**
     * Returns the stored height text; nothing here relates it to the platform height, which is
     * kept in a separate field.
     */
    public String getBoomEndHeight() {
        if (StringUtil.isEmpty(boomEndHeight))
            return "0";
        return boomEndHeight;
    }

    public void setBoomEndHeight(String boomEndHeight) {
        this.boomEndHeight = boomEndHeight;
    }

    /**
     * Returns the stored text from boomEndAmplitude, or "0" when it is empty.
     */
    public String getBoomEndAmplitude() {
        if (StringUtil.isEmpty(boomEndAmplitude))
            return "0";
        return boomEndAmplitude;
    }

    public void setBoomEndAmplitude(String boomEndAmplitude) {
        this.boomEndAmplitude = boomEndAmplitude;
    }

    /**
     * This value is stored as received and is not computed from boomEndAmplitude, even though both
     * describe the boom end.
     */
    public String getBoomLongestDistance() {
        if (StringUtil.isEmpty(boomLongestDistance))
            return "0";
        return boomLongestDistance;
    }

    /**
     * As with setVbatt, the parameter name differs from the field, but the assignment is direct.
     */
    public void setBoomLongestDistance(String value) {
        this.boomLongestDistance = value;
    }

    /**
     * For example, a stored "5.2" is returned as "5.2", and an empty span is returned as "0".
     */
    public String getSpan() {
        if (StringUtil.isEmpty(span))
            return "0";
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    /**
     * Returns the stored text from plantformHeight; the getter name keeps the field's spelling, so
     * renaming either side changes the property name the JSON mapping uses.
     */
    public String getPlantformHeight() {
        if (StringUtil.isEmpty(plantformHeight))
            return "0";
        return plantformHeight;
    }

    public void setPlantformHeight(String plantformHeight) {
        this.plantformHeight = plantformHeight;
    }

    /**
     * Returns the stored text from plantformPitchingAngle, or "0" when it is empty.
     */
    public String getPlantformPitchingAngle() {
        if (StringUtil.isEmpty(plantformPitchingAngle))
            return "0";
        return plantformPitchingAngle;
    }

    public void setPlantformPitchingAngle(String plantformPitchingAngle) {
        this.plantformPitchingAngle = plantformPitchingAngle;
    }

    /**
     * Returns the stored text from plantformRotationAngle, or "0" when it is empty.
     */
    public String getPlantformRotationAngle() {
        if (StringUtil.isEmpty(plantformRotationAngle))
            return "0";
        return plantformRotationAngle;
    }

    public void setPlantformRotationAngle(String plantformRotationAngle) {
        this.plantformRotationAngle = plantformRotationAngle;
    }

    /**
     * A missing load reads as "0", which through this getter is the same as an unloaded platform.
     */
    public String getPlantformWeight() {
        if (StringUtil.isEmpty(plantformWeight))
            return "0";
        return plantformWeight;
    }

    public void setPlantformWeight(String plantformWeight) {
        this.plantformWeight = plantformWeight;
    }

    /**
     * Returns the stored text from windSpeed, or "0" when it is empty.
     */
    public String getWindSpeed() {
        if (StringUtil.isEmpty(windSpeed))
            return "0";
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * The boom getters are declared in a different order from the fields; this has no effect,
     * because the JSON mapping goes by name and not by position.
     */
    public String getBoomOneAngle() {
        if (StringUtil.isEmpty(boomOneAngle))
            return "0";
        return boomOneAngle;
    }

    public void setBoomOneAngle(String boomOneAngle) {
        this.boomOneAngle = boomOneAngle;
    }

    /**
     * Returns the stored text from boomOneLength, or "0" when it is empty.
     */
    public String getBoomOneLength() {
        if (StringUtil.isEmpty(boomOneLength))
            return "0";
        return boomOneLength;
    }

    public void setBoomOneLength(String boomOneLength) {
        this.boomOneLength = boomOneLength;
    }

    /**
     * Returns the stored text from boomTwoAngle, or "0" when it is empty.
     */
    public String getBoomTwoAngle() {
        if (StringUtil.isEmpty(boomTwoAngle))
            return "0";
        return boomTwoAngle;
    }

    public void setBoomTwoAngle(String boomTwoAngle) {
        this.boomTwoAngle = boomTwoAngle;
    }

    /**
     * Returns the stored text from boomTwoLength, or "0" when it is empty.
     */
    public String getBoomTwoLength() {
        if (StringUtil.isEmpty(boomTwoLength))
            return "0";
        return boomTwoLength;
    }

    public void setBoomTwoLength(String boomTwoLength) {
        this.boomTwoLength = boomTwoLength;
    }

    /**
     * Boom angles three to six have no matching length fields; each angle getter stands alone with
     * its own "0" fallback.
     */
    public String getBoomThreeAngle() {
        if (StringUtil.isEmpty(boomThreeAngle))
            return "0";
        return boomThreeAngle;
    }

    public void setBoomThreeAngle(String boomThreeAngle) {
        this.boomThreeAngle = boomThreeAngle;
    }

    public String getBoomFourAngle() {
        if (StringUtil.isEmpty(boomFourAngle))
            return "0";
        return boomFourAngle;
    }

    public void setBoomFourAngle(String boomFourAngle) {
        this.boomFourAngle = boomFourAngle;
    }

    public String getBoomFiveAngle() {
        if (StringUtil.isEmpty(boomFiveAngle))
            return "0";
        return boomFiveAngle;
    }

    public void setBoomFiveAngle(String boomFiveAngle) {
        this.boomFiveAngle = boomFiveAngle;
    }

    public String getBoomSixAngle() {
        if (StringUtil.isEmpty(boomSixAngle))
            return "0";
        return boomSixAngle;
    }

    public void setBoomSixAngle(String boomSixAngle) {
        this.boomSixAngle = boomSixAngle;
    }

    public String getConnectingRodAngle() {
        if (StringUtil.isEmpty(connectingRodAngle))
            return "0";
        return connectingRodAngle;
    }

    /**
     * Another setter whose parameter is named value; it assigns directly to connectingRodAngle.
     */
    public void setConnectingRodAngle(String value) {
        this.connectingRodAngle = value;
    }

    public String getBubbleLevel() {
        if (StringUtil.isEmpty(bubbleLevel))
            return "0";
        return bubbleLevel;
    }

    public void setBubbleLevel(String bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    /**
     * Because this field starts as "" rather than null, a freshly constructed bean already answers
     * "0" here before any setter runs.
     */
    public String getWaterLevel() {
        if (StringUtil.isEmpty(waterLevel))
            return "0";
        return waterLevel;
    }

    public void setWaterLevel(String waterLevel) {
        this.waterLevel = waterLevel;
    }

    /**
     * Together with getLatitude, an empty position reads as the point 0,0 rather than as absent.
     */
    public String getLongitude() {
        if (StringUtil.isEmpty(longitude))
            return "0";
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored text from latitude, or "0" when it is empty.
     */
    public String getLatitude() {
        if (StringUtil.isEmpty(latitude))
            return "0";
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored text from yaxisTilt, or "0" when it is empty.
     */
    public String getYaxisTilt() {
        if (StringUtil.isEmpty(yaxisTilt))
            return "0";
        return yaxisTilt;
    }

    public void setYaxisTilt(String yaxisTilt) {
        this.yaxisTilt = yaxisTilt;
    }

    /**
     * Returns the stored text from xaxisTilt, or "0" when it is empty.
     */
    public String getXaxisTilt() {
        if (StringUtil.isEmpty(xaxisTilt))
            return "0";
        return xaxisTilt;
    }

    public void setXaxisTilt(String xaxisTilt) {
        this.xaxisTilt = xaxisTilt;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, so a null field prints as 'null' and an empty one as ''. A
        // newly built bean therefore shows waterLevel='' and null for every other reading, where
        // the getters would return "0".
        return "DevInfoBean{" +
                "workTime='" + workTime + '\'' +
                ", sysVoltAge='" + sysVoltAge + '\'' +
                ", mianSysPressure='" + mainSysPressure + '\'' +
                ", vbatt='" + vbatt + '\'' +
                ", dtoProportionalValveCurrent='" + dtoProportionalValveCurrent + '\'' +
                ", waterFlow='" + waterFlow + '\'' +
                ", pumpSpeed='" + pumpSpeed + '\'' +
                ", pumpInletPressure='" + pumpInletPressure + '\'' +
                ", pumpOutletPressure='" + pumpOutletPressure + '\'' +
                ", actualFlow='" + actualFlow + '\'' +
                ", engineSpeed='" + engineSpeed + '\'' +
                ", engineCoolantTemperature='" + engineCoolantTemperature + '\'' +
                ", engineOilTemperature='" + engineOilTemperature + '\'' +
                ", hydraulicSysPressure='" + hydraulicSysPressure + '\'' +
                ", hydraulicOilTemperature='" + hydraulicOilTemperature + '\'' +
                ", oilTemperatureOfGearbox='" + oilTemperatureOfGearbox + '\'' +
                ", leftAnteriorLegDisplacement='" + leftAnteriorLegDisplacement + '\'' +
                ", rightAnteriorLegDisplacement='" + rightAnteriorLegDisplacement + '\'' +
                ", leftBackLegAngle='" + leftBackLegAngle + '\'' +
                ", rightBackLegAngle='" + rightBackLegAngle + '\'' +
                ", boomRotationAngle='" + boomRotationAngle + '\'' +
                ", boomEndHeight='" + boomEndHeight + '\'' +
                ", boomEndAmplitude='" + boomEndAmplitude + '\'' +
                ", boomLongestDistance='" + boomLongestDistance + '\'' +
                ", span='" + span + '\'' +
                ", plantformHeight='" + plantformHeight + '\'' +
                ", plantformPitchingAngle='" + plantformPitchingAngle + '\'' +
                ", plantformRotationAngle='" + plantformRotationAngle + '\'' +
                ", plantformWeight='" + plantformWeight + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", boomOneAngle='" + boomOneAngle + '\'' +
                ", boomOneLength='" + boomOneLength + '\'' +
                ", boomTwoAngle='" + boomTwoAngle + '\'' +
                ", boomTwoLength='" + boomTwoLength + '\'' +
                ", boomThreeAngle='" + boomThreeAngle + '\'' +
                ", boomFourAngle='" + boomFourAngle + '\'' +
                ", boomFiveAngle='" + boomFiveAngle + '\'' +
                ", boomSixAngle='" + boomSixAngle + '\'' +
                ", connectingRodAngel='" + connectingRodAngle + '\'' +
                ", bubbleLevel='" + bubbleLevel + '\'' +
                ", waterLevel='" + waterLevel + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", yaxisTilt='" + yaxisTilt + '\'' +
                ", xaxisTilt='" + xaxisTilt + '\'' +
                '}';
    }
}
