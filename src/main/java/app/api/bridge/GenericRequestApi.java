/*
 * Implements the contract info model with one call that passes the int and the callback to
 * UserContractApi.fetchUserContract.
 */
package app.api.bridge;

import app.api.UserContractApi;
import app.contract.ContractInfoContract;

import net.ApiCallback;

/**
 * Model that goes through UserContractApi, not LantaRenApi.
 */
public class GenericRequestApi implements ContractInfoContract.Model {

    @Override
    public void submitContract(int param, ApiCallback<Object> callback) {
        UserContractApi.fetchUserContract(param, callback);
    }
}
