/*
 * Data holder for eCPM limits: a list of tiers, each giving lower and upper bounds and the value
 * to report for an eCPM that falls inside them.
 */
package com.noah.tool.bean;

import java.util.List;

/**
 * eCPM 上限配置：每一档 (minEcpm, maxEcpm] 内上报的 eCPM 不超过 backhaulvalue
 */
public class EcpmLimitConfigBean {
    public List<BackhaulValueBean> backhaulvalueList;

    public static class BackhaulValueBean {
        public double minEcpm;
        public double maxEcpm;
        public double backhaulvalue;
    }
}
