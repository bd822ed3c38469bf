package com.ibm.iseries.appadmin;

import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskNotifyCompleteEvent;
import com.ibm.ui.framework.TaskNotifyCompleteListener;
import com.ibm.ui.framework.TaskSelectionEvent;
import com.ibm.ui.framework.TaskSelectionListener;
import com.ibm.ui.framework.UserTaskManager;

/*
 * Class name: AddProfileDialogHandler
 * 
 * Purpose code area: The purpose of this code area is to implement all the
 * handlers associated with the taks. The class implements the interfaces
 * TaskActionListener, TaskSelectionListener and TaskNotifyCompleteListener.
 */
public class AddProfileDialogHandler implements
		TaskActionListener, TaskSelectionListener,
		TaskNotifyCompleteListener
{

	/**
	 * data members
	 */
	private UserTaskManager m_utm;

	private AddProfileDialogDataBean m_dataBean;

	/**
	 * A reference to the application settings data bean to properly refresh the
	 * application settings tree
	 */
	private AppAdminSettingsDataBean m_appBean = null;

	/**
	 * actionPerformed()
	 */
	public void actionPerformed(TaskActionEvent theEvent)
	{

		// The event source must be a UserTaskManager, or this cast throws.
		m_utm =
				(UserTaskManager) theEvent.getSource();
		Object[] dataBeans =
				m_utm.getDataObjects();
		String eventName =
				theEvent.getActionCommand();

		if (dataBeans != null)
		{
			for (int i = 0; i < dataBeans.length; i++)
			{
				DataBean aDB =
						(DataBean) dataBeans[i];
				// The first AddProfileDialogDataBean found wins. If none is found, m_dataBean
				// keeps whatever it held before.
				if (aDB instanceof AddProfileDialogDataBean)
				{
					CommonFunctions.logInfo("Add Profile Dialog DataBean found");
					m_dataBean =
							(AddProfileDialogDataBean) aDB;
					break;
				}
			}
		}
		if (eventName.endsWith("ADD_BUTTON"))
		{
		}
	}

	/**
	 * selectionChanged()
	 */
	public void selectionChanged(TaskSelectionEvent theEvent)
	{
		
		// The same data bean lookup as in actionPerformed, repeated so the bean is found whichever
		// event arrives first.
		m_utm =
				(UserTaskManager) theEvent.getSource();
		Object[] dataBeans =
				m_utm.getDataObjects();

		if (dataBeans != null)
		{
			for (int i = 0; i < dataBeans.length; i++)
			{
				DataBean aDB =
						(DataBean) dataBeans[i];
				if (aDB instanceof AddProfileDialogDataBean)
				{
					CommonFunctions.logInfo("Add Profile Dialog DataBean found");
					m_dataBean =
							(AddProfileDialogDataBean) aDB;
					break;
				}
			}
		}
	}

	/**
	 * taskCompleted()
	 */
	public void taskCompleted(TaskNotifyCompleteEvent theEvent)
	{
		// The same lookup again. This handler does nothing further on completion.
		m_utm =
				(UserTaskManager) theEvent.getSource();
		Object[] dataBeans =
				m_utm.getDataObjects();

		if (dataBeans != null)
		{
			for (int i = 0; i < dataBeans.length; i++)
			{
				DataBean aDB =
						(DataBean) dataBeans[i];
				if (aDB instanceof AddProfileDialogDataBean)
				{
					CommonFunctions.logInfo("Add Profile Dialog DataBean found");
					m_dataBean =
							(AddProfileDialogDataBean) aDB;
					break;
				}
			}
		}

	}
}
