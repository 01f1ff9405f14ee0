/*
 * Defines the single miner detail View, which receives one MinerHashRateInfo and a list of share
 * chart points, and an abstract Presenter that requests each with its own string map.
 */
package com.cyvobex.sparkhub.mvp.contract;

import com.cyvobex.sparkhub.model.MinerHashRateInfo;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.mvp.base.BasePresenter;
import com.cyvobex.sparkhub.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface MinerToolDetailContract {
    interface View extends BaseView{

        /***
         * 加载单个矿工信息成功
         *
         * @param minerHashRateInfo
         */
        void loadHashRateInfoSuccess(MinerHashRateInfo minerHashRateInfo);

        /***
         * 加载矿场图表成功
         * @param shareItems
         */
        void loadShareChartListSuccess(List<ChartShareItem> shareItems);
    }

    abstract  class Presenter extends BasePresenter<View>{
        public abstract void getMinerHashRate(Map<String, String> params);
        /**
         * This uses the same ChartShareItem model as the miner data contract's share chart.
         */
        public abstract void getChartShareItems(Map<String, String> map);
    }
}
