/*
 * Pairs a ContractWaitProcessBean with an int position; both public fields are set by the
 * constructor.
 */
package app.model;

import com.brarito.guigui.userCenter.bean.resp.ContractWaitProcessBean;

public class ContractWaitItem {
    public ContractWaitProcessBean contract;
    public int position;

    public ContractWaitItem(ContractWaitProcessBean contract, int position) {
        this.contract = contract;
        this.position = position;
    }
}
