package request;

public class DeviceInfoRequest {
}
