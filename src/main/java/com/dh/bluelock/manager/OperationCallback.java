/*
 * Carries the parameters for one lock operation on a device and reacts to the Bluetooth service's
 * callbacks for it. When servicefoundCallBack reports the service found, operationType chooses
 * which LockManager command to send, using the fields stored here. Each result callback then hands
 * the device back to the owner and clears its own reference, so the release happens at most once
 * until setLeDevice supplies a new device. Key reading differs: readPaswdAndCardKeyCallBack keeps
 * requesting the next key index while connected and releases only when the last key arrives or the
 * list is empty.
 */
package com.dh.bluelock.manager;

import android.util.Log;

import com.dh.bluelock.callback.BaseCallback;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.BluetoothBoardService;
import com.dh.bluelock.util.AppConfig;
import com.dh.bluelock.util.BleUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class OperationCallback extends BaseCallback
{
  /**
   * Parameters for the commands sent from servicefoundCallBack; each is read only by the
   * operationType case that uses it.
   */
  private int rangeStart;
  private int rangeEnd;
  private int settingValue;
  private int itemCount;
  private List firstList;
  private List secondList;
  private List thirdList;
  private String itemText;
  private Date clockTime;
  /**
   * Type 32 reads indexes 0 to 3, so this needs at least four entries for that type.
   */
  private int[] arrayValues;
  private int arrayKind;
  private String arrayText;
  private int firstSetting;
  private int secondSetting;
  private int thirdSetting;
  private int fourthSetting;
  private String paramText;
  private String serverText;
  private int firstOption;
  private int secondOption;
  private String optionText;
  private int thirdOption;
  private int fourthOption;
  private int singleValue;
  private List valueList;
  private int pairFirst;
  private int pairSecond;
  /**
   * Types 41, 44 and 46 read element 0 of these lists, so the list must be non-empty for those
   * types; 41 and 46 cast it to Integer and 44 casts it to String.
   */
  private List stringList;
  private List integerList;
  private String textValue;
  private String labelText;
  private String extraText;
  private int numberValue;
  private int channel;
  private int keyKind;
  private String keyName;
  private int firstLimit;
  private int secondLimit;
  private int thirdLimit;
  private Date startDate;
  private Date endDate;
  /**
   * Progress through a paginated key read: the last index reported by the device and the total key
   * count.
   */
  private int keyIndex;
  private int keyCount;
  /**
   * Device configuration values, refreshed only by a successful readDeviceConfigCallBack and sent
   * back by type 11.
   */
  private int firstConfig;
  private int secondConfig;
  private int thirdConfig;
  private int fourthConfig;
  /**
   * -1 marks a configuration read without the extra value; type 11 sends the extra variant only
   * when this is 0 or more.
   */
  private int configExtra;
  /**
   * When true, readDeviceInfoCallBack writes the phone's current time to the device instead of
   * releasing it.
   */
  private boolean syncClock;
  final LockManager owner;
  /**
   * The device this operation holds; set to null after release so later callbacks skip the
   * release.
   */
  private LEDevice device;
  private String password;
  private String keyValue;
  private String auxValue;
  /**
   * Selects the command in servicefoundCallBack; for example 1 or 52 sends the password command
   * and 6 starts a key read.
   */
  private int operationType;

  public OperationCallback(LockManager lockManager, LEDevice leDevice, String password, String keyValue, String auxValue, int operationType)
  {
    this.owner = lockManager;
    this.device = leDevice;
    this.password = password;
    this.keyValue = keyValue;
    this.auxValue = auxValue;
    this.operationType = operationType;
    // Key progress starts at 0, so a type 6 read begins at key index 0.
    resetKeyProgress();
  }

  private void resetKeyProgress()
  {
    this.keyIndex = 0;
    this.keyCount = 0;
  }

  public final void setOperationType(int operationType)
  {
    this.operationType = operationType;
  }

  public final void setKeyValue(String keyValue)
  {
    this.keyValue = keyValue;
  }

  @Override
  public final void addPaswdAndCardKeyCallBack(int result)
  {
    // Shared pattern for the result callbacks: release the held device once through the owner,
    // then drop the reference, so a repeated callback finds null and does nothing.
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  public final void setSettingValue(int settingValue)
  {
    this.settingValue = settingValue;
  }

  public final void setPassword(String password)
  {
    this.password = password;
  }

  @Override
  public final void confCommunityUnitCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void confDeviceIdAndUnitCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void configServerCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void configWifiCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void configWifiHeartBeatCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void delCommunityUnitCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void delLockRecordCallBack(int result)
  {
    // The base class handles the result first; the device is released afterwards.
    super.delLockRecordCallBack(result);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void deletePaswdAndCardKeyCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void disconnectDeviceCallBack(int result, int status)
  {
    // Records the disconnect time and releases the owner's activeDevice rather than the device
    // held here; this field is left as it is.
    this.owner.lastDisconnectTime = System.currentTimeMillis();
    this.owner.releaseDevice(this.owner.activeDevice);
    // operateLockMode comes from BaseCallback and is reset to 1 on each disconnect.
    this.operateLockMode = 1;
    // Cancels any pending message with what 25 on the owner's disconnectHandler, so that delayed
    // disconnect no longer fires.
    this.owner.disconnectHandler.removeMessages(25);
  }

  @Override
  public final void factoryTestCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void modifyDeviceNamCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void modifyDevicePasswordCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void openCloseDeviceCallBack(int result, int state, String... extras)
  {
    // The device type is parsed as hexadecimal: "02" gives 2 and the device stays held, while "0A"
    // gives 10 and is released; a non-hex type throws NumberFormatException.
    if ((this.device != null) && (2 == Integer.parseInt(this.device.getDeviceType(), 16)))
      return;
    if (this.device != null)
    {
      // Releases through releaseCurrentDevice rather than releaseDevice with the held device.
      this.owner.releaseCurrentDevice();
      this.device = null;
    }
  }

  @Override
  public final void readClockCallBack(int result, int year, int month, int day, int hour, int minute, int second)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readCommunityUnitCallBack(int result, int total, int index, List units)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readDeviceConfigCallBack(int result, int firstValue, int secondValue, int thirdValue, int fourthValue)
  {
    // A failed read leaves the stored configuration unchanged but still releases the device.
    if (result == 0)
    {
      // -1 records that this read had no extra value, so a later type 11 write uses
      // setDeviceConfig.
      this.configExtra = -1;
      this.secondConfig = secondValue;
      this.thirdConfig = thirdValue;
      this.fourthConfig = fourthValue;
      this.firstConfig = firstValue;
    }
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readDeviceConfigCallBack(int result, int firstValue, int secondValue, int thirdValue, int fourthValue, int extra)
  {
    if (result == 0)
    {
      // A negative extra behaves like the four-value read when type 11 writes it back.
      this.configExtra = extra;
      this.secondConfig = secondValue;
      this.thirdConfig = thirdValue;
      this.fourthConfig = fourthValue;
      this.firstConfig = firstValue;
    }
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readDeviceInfoCallBack(int result, String deviceInfo, int infoType)
  {
    // Without clock sync the device is released but this field is kept, unlike in the other
    // callbacks.
    if (!this.syncClock)
    {
      this.owner.releaseDevice(this.device);
      return;
    }
    BluetoothBoardService service = this.owner.service;
    // Nothing is written when no service is bound or its connection state is not 2, and in this
    // branch the device is not released.
    if (service == null)
      return;
    if (2 == service.getConnectionState())
    {
      Calendar calendar = Calendar.getInstance();
      // Calendar fields 1, 2, 5, 11, 12 and 13 are year, zero-based month, day of month, 24-hour
      // hour, minute and second; the month gets +1, so March (2) is sent as 3.
      service.writeData(BleUtils.buildTimeCommand(deviceInfo, this.password, calendar.get(1), calendar.get(2) + 1, calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13)));
    }
  }

  @Override
  public final void readDeviceUnitCallBack(int result, String deviceId, String unitInfo)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readGPRSAPNCallBack(int result, String apn)
  {
    super.readGPRSAPNCallBack(result, apn);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readInputStatusCallBack(int result, int status)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readLockRecordCallBack(int result, int total, int index, List records)
  {
    super.readLockRecordCallBack(result, total, index, records);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readLoraLockConfCallBack(int result, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue)
  {
    super.readLoraLockConfCallBack(result, firstValue, secondValue, thirdValue, fourthValue, fifthValue);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void readPaswdAndCardKeyCallBack(int result, int count, int index, String key, int keyType)
  {
    // A count of 0 means there are no keys, so the device is released at once.
    if (count != 0)
    {
      this.keyIndex = index;
      this.keyCount = count;
      if (AppConfig.debug)
        Log.e(this.owner.logTag, "readPaswdAndCardKeyCallBack keyIndex:" + this.keyIndex + " keyCount:" + this.keyCount);
      // request the next key until every key has been read
      if (this.keyIndex < count)
      {
        BluetoothBoardService service = this.owner.service;
        if (service == null)
          return;
        // Requests index + 1: with count 3, index 1 asks for 2, index 2 asks for 3, and index 3 is
        // no longer below count, so the device is released. With no service bound or a state other
        // than 2, the method returns without releasing.
        if (2 == service.getConnectionState())
          this.owner.readPaswdAndCardKey(this.device, this.device.getDeviceId(), this.device.getPassword(), this.keyIndex + 1);
        return;
      }
    }
    // The release happens without clearing this field, so a later callback can release the same
    // device again.
    this.owner.releaseDevice(this.device);
  }

  @Override
  public final void readVerInfoCallBack(int result, String firstVersion, String secondVersion, int versionFlag)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void registeDeviceCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void resetDeviceCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void servicefoundCallBack(int result, int found)
  {
    // Commands are sent only when the service search succeeded with result 0 and found 1; any
    // other combination does nothing.
    if ((result == 0) && (found == 1))
    {
      switch (this.operationType)
      {
      default:
        return;
      // Types 1 and 52 send the same password command; the default case and type 18 send nothing.
      case 1:
      case 52:
        this.owner.sendPasswordCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 2:
        this.owner.sendTextPairCommand(this.device, this.device.getDeviceId(), this.password, this.keyValue, this.extraText);
        break;
      case 3:
        this.owner.sendKeyCommand(this.device, this.keyValue, this.auxValue);
        break;
      case 4:
        this.owner.sendDeviceCommand(this.device, this.password);
        break;
      case 5:
        this.owner.sendKeyLimitCommand(this.device, this.device.getDeviceId(), this.password, this.keyKind, this.keyValue, this.keyName, this.firstLimit, this.secondLimit, this.thirdLimit);
        break;
      case 6:
        // Starts from keyIndex, which the constructor sets to 0, and uses the device's stored
        // password rather than this operation's password.
        this.owner.readPaswdAndCardKey(this.device, this.device.getDeviceId(), this.device.getPassword(), this.keyIndex);
        break;
      case 7:
        this.owner.sendNumberTextCommand(this.device, this.device.getDeviceId(), this.password, this.numberValue, this.keyValue);
        break;
      case 8:
        this.owner.sendTextCommand(this.device, this.device.getDeviceId(), this.password, this.textValue);
        break;
      case 9:
        this.owner.sendLabelCommand(this.device, this.device.getDeviceId(), this.password, this.labelText);
        break;
      case 10:
        this.owner.sendChannelCommand(this.device, this.auxValue, this.channel);
        break;
      case 11:
        // Uses the five-value write only when the last successful config read supplied an extra
        // value of 0 or more.
        if (this.configExtra >= 0)
        {
          this.owner.setDeviceConfigExtra(this.device.getDeviceId(), this.password, this.firstConfig, this.secondConfig, this.thirdConfig, this.fourthConfig, this.configExtra);
          break;
        }
        this.owner.setDeviceConfig(this.device, this.device.getDeviceId(), this.password, this.firstConfig, this.secondConfig, this.thirdConfig, this.fourthConfig);
        break;
      case 12:
        this.owner.sendQueryCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 14:
        this.owner.sendDeviceOnlyCommand(this.device);
        break;
      case 15:
        this.owner.sendRangeCommand(this.device, this.device.getDeviceId(), this.password, this.rangeStart, this.rangeEnd);
        break;
      case 16:
        this.owner.sendSettingCommand(this.device, this.device.getDeviceId(), this.password, this.settingValue);
        break;
      case 17:
        this.device.getDeviceId();
        this.owner.sendListsCommand(this.device, this.password, this.itemCount, this.firstList, this.secondList, this.thirdList);
        break;
      case 18:
        break;
      case 19:
        this.owner.sendItemCommand(this.device, this.device.getDeviceId(), this.password, this.itemCount, this.itemText);
        break;
      case 20:
        this.owner.sendReadCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 21:
        this.owner.sendSettingsCommand(this.device, this.device.getDeviceId(), this.password, this.firstSetting, this.secondSetting, this.thirdSetting, this.fourthSetting);
        break;
      case 22:
        this.owner.sendParamCommand(this.device, this.device.getDeviceId(), this.password, this.paramText);
        break;
      case 23:
        this.owner.sendStatusCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 24:
        this.owner.sendControlCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 25:
      {
        // The stored Date goes through Calendar so its month can be shifted to 1-based, as in
        // readDeviceInfoCallBack; clockTime must be set for this type.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.clockTime);
        this.owner.setClock(this.device, this.device.getDeviceId(), this.password, calendar.get(1), calendar.get(2) + 1, calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13));
        break;
      }
      case 32:
        // Sends arrayValues 0 through 3 as four separate arguments; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.owner.sendArrayCommand(this.device, this.device.getDeviceId(), this.password, this.arrayKind, this.arrayValues[0], this.arrayValues[1], this.arrayValues[2], this.arrayValues[3], this.arrayText);
        break;
      case 33:
        this.owner.sendCheckCommand(this.device, this.device.getDeviceId(), this.password);
        break;
      case 34:
        this.owner.sendServerCommand(this.device, this.device.getDeviceId(), this.password, this.serverText);
        break;
      case 35:
        // Types 35 to 44 and 47 to 51 call static LockManager helpers with the owner passed
        // explicitly; all but 50 also pass the device id and password.
        LockManager.operateWithOptions(this.owner, this.device.getDeviceId(), this.password, this.firstOption, this.secondOption, this.optionText, this.thirdOption, this.fourthOption);
        break;
      case 36:
        LockManager.operateDefault(this.owner, this.device.getDeviceId(), this.password);
        break;
      case 37:
        LockManager.operateWithTimes(this.owner, this.device.getDeviceId(), this.password, this.keyKind, this.keyValue, this.keyName, this.startDate, this.endDate);
        break;
      case 38:
        LockManager.operateWithValueX(this.owner, this.device.getDeviceId(), this.password, this.singleValue);
        break;
      case 39:
        LockManager.operateWithList(this.owner, this.device.getDeviceId(), this.password, this.valueList);
        break;
      case 40:
        LockManager.operateWithPair(this.owner, this.device.getDeviceId(), this.password, this.pairFirst, this.pairSecond);
        break;
      case 41:
        // Only the first element of integerList is sent; the rest are ignored.
        LockManager.operateWithInteger(this.owner, this.device.getDeviceId(), this.password, (Integer)this.integerList.get(0));
        break;
      case 42:
        LockManager.operateWithZ(this.owner, this.device.getDeviceId(), this.password, this.pairFirst);
        break;
      case 43:
        LockManager.operateBasic(this.owner, this.device.getDeviceId(), this.password);
        break;
      case 44:
        LockManager.operateWithString(this.owner, this.device.getDeviceId(), this.password, (String)this.stringList.get(0));
        break;
      case 45:
        this.owner.sendTextValueCommand(this.device, this.device.getDeviceId(), this.password, this.textValue);
        break;
      case 46:
        this.owner.sendIndexCommand(this.device, this.device.getDeviceId(), this.password, ((Integer)this.integerList.get(0)).intValue());
        break;
      case 47:
        LockManager.operateWithIntegerList(this.owner, this.device.getDeviceId(), this.password, this.integerList);
        break;
      case 48:
        LockManager.operateNoArgs(this.owner, this.device.getDeviceId(), this.password);
        break;
      case 49:
        LockManager.operateWithStringList(this.owner, this.device.getDeviceId(), this.password, this.stringList);
        break;
      case 50:
        this.device.getDeviceId();
        LockManager.finishOperation(this.owner);
        break;
      case 51:
        LockManager.operateWithStrings(this.owner, this.device.getDeviceId(), this.password, this.stringList);
        break;
      }
    }
  }

  @Override
  public final void setClockCallBack(int result)
  {
    // Like the other result callbacks, the result code is not checked; the device is released on
    // success and failure alike.
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void setDefaultDeviceCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void setDeviceConfigCallBack(int result)
  {
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void setGPRSAPNCallBack(int result)
  {
    // The base class handling runs before the release, as in the other callbacks that call super.
    super.setGPRSAPNCallBack(result);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void setLeDevice(LEDevice leDevice)
  {
    // Replacing the device re-arms the one-time release for the next result callback.
    this.device = leDevice;
  }

  @Override
  public final void setLoraLockConfCallBack(int result)
  {
    super.setLoraLockConfCallBack(result);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }

  @Override
  public final void setLoraSlaveListCallBack(int result)
  {
    super.setLoraSlaveListCallBack(result);
    if (this.device != null)
    {
      this.owner.releaseDevice(this.device);
      this.device = null;
    }
  }
}
