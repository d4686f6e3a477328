/*
 * Queries ServiceCtrl2 for the flight numbers of the user id held in ResourceData.
 */
package com.renrilin.sz.cache;

import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.service.ServiceCtrl2;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.ResourceData;

import java.util.List;

public class UsuallyFlightLocator implements ResourceLocator {

	@Override
	public Object getResource() throws ServiceException {
		String userID = ResourceData.getInstance().getUserID();
		List<FlightNoModel> flightNoList = ServiceCtrl2.getInstance_2().queryFlightNo(userID);
		return flightNoList;
	}
}
